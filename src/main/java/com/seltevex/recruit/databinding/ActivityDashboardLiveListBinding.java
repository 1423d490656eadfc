/*
 * Holds the dashboard list screen's two handles, a nested toolbar binding and a FrameLayout, plus
 * the static factories that inflate or bind activity_dashboard_live_list; the subclass supplies
 * both handles through the constructor.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class ActivityDashboardLiveListBinding extends ViewDataBinding {
  /**
   * A binding object for an included layout rather than a view; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  /**
   * The subclass fills this from the view with id fragment_container.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  public ActivityDashboardLiveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding containerToolbar, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerToolbar = containerToolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityDashboardLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; attachToRoot decides whether the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardLiveListBinding>inflateInternal(inflater, R.layout.activity_dashboard_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardLiveListBinding>inflateInternal(inflater, R.layout.activity_dashboard_live_list, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one.
   */
  public static ActivityDashboardLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardLiveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_dashboard_live_list.
    return (ActivityDashboardLiveListBinding)bind(component, view, R.layout.activity_dashboard_live_list);
  }
}
