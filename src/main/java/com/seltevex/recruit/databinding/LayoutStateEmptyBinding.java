/*
 * Holds the four typed views of the empty-state layout and offers static factories that inflate
 * that layout or bind an existing view to it. It declares no bindable variables, so callers only
 * read the view fields. Inflate overloads without a component use DataBindingUtil's default
 * component, and all of them route to inflateInternal with the same layout resource.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class LayoutStateEmptyBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCreateCandidate;

  /**
   * This container is also the layout's root view, which the subclass takes from slot 0.
   */
  @NonNull
  public final ConstraintLayout containerEmptyState;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final TextView tvEmptyState;

  /**
   * Each view is passed in once and kept final; the subclass passes 0 local fields.
   */
  public LayoutStateEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCreateCandidate, ConstraintLayout containerEmptyState,
      AppCompatImageView imageView8, TextView tvEmptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCreateCandidate = buttonCreateCandidate;
    this.containerEmptyState = containerEmptyState;
    this.imageView8 = imageView8;
    this.tvEmptyState = tvEmptyState;
  }

  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutStateEmptyBinding>inflateInternal(inflater, R.layout.layout_state_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStateEmptyBinding>inflateInternal(inflater, R.layout.layout_state_empty, null, false, component);
  }

  public static LayoutStateEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStateEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from this layout resource.
    return (LayoutStateEmptyBinding)bind(component, view, R.layout.layout_state_empty);
  }
}
