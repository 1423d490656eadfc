/*
 * Holds the container and tick image of layout_tick and offers static ways to get a binding. It
 * can inflate a fresh tree, optionally attached to a parent, or bind to a view that is already
 * inflated. Each overload without a component argument passes DataBindingUtil's default component
 * on to its deprecated twin. That twin calls the ViewDataBinding helper with R.layout.layout_tick.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

/**
 * Binding for layout_tick: the multi-select tick shown over a list row avatar.
 */
public abstract class LayoutTickBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerTick;

  @NonNull
  public final AppCompatImageView ivTick;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. LayoutTickBindingImpl
   * passes 0.
   */
  public LayoutTickBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout containerTick, AppCompatImageView ivTick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTick = containerTick;
    this.ivTick = ivTick;
  }

  @NonNull
  public static LayoutTickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTickBinding>inflateInternal(inflater, R.layout.layout_tick, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the tree comes back detached, and the caller must add it to a
    // parent.
    return ViewDataBinding.<LayoutTickBinding>inflateInternal(inflater, R.layout.layout_tick, null, false, component);
  }

  public static LayoutTickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTickBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_tick for the cast to hold.
    return (LayoutTickBinding)bind(component, view, R.layout.layout_tick);
  }
}
