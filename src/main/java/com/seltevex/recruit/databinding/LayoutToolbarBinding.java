/*
 * Exposes four views of layout_toolbar: the month label, the search view, the toolbar and the
 * frame that contains them. Code gets a binding by inflating the layout or by binding an already
 * inflated root. Overloads without a component use DataBindingUtil's default component and hand
 * off to the deprecated forms. Those forms pass R.layout.layout_toolbar to the ViewDataBinding
 * helpers.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.seltevex.recruit.R;

/**
 * Binding for layout_toolbar: the toolbar with the search view that overlays it.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView liveSessionMonth;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Parameters come in field order, not slot order. LayoutToolbarBindingImpl passes slots 2, 3, 1
   * and 4 so that each view lands in its matching field.
   */
  public LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView liveSessionMonth, MaterialSearchView searchView, Toolbar toolbar, FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveSessionMonth = liveSessionMonth;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the toolbar comes back detached, and the caller must add it to
    // a parent.
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
  }

  public static LayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_toolbar for the cast to hold.
    return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
  }
}
