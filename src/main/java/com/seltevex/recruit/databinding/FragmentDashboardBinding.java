/*
 * Exposes the main dashboard layout to code: three included card bindings, a nested scroll view
 * and a toolbar view, plus static factories that inflate or bind that layout. Every factory ends
 * in inflateInternal or bind with R.layout.fragment_dashboard and casts the result to this type.
 * Overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class FragmentDashboardBinding extends ViewDataBinding {

  @NonNull
  public final LayoutDashboardCalendarEventsBinding calendarContainer;

  @NonNull
  public final LayoutCardCountBinding countsContainer;

  @NonNull
  public final LayoutDashboardRecentActivitiesBinding include;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View transitionToolbar;

  /**
   * Only stores views and child bindings that a subclass has already looked up; the local field
   * count goes to ViewDataBinding, which sizes its observer slots from it.
   */
  public FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDashboardCalendarEventsBinding calendarContainer,
      LayoutCardCountBinding countsContainer,
      LayoutDashboardRecentActivitiesBinding include, NestedScrollView nestedScrollView,
      View transitionToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarContainer = calendarContainer;
    this.countsContainer = countsContainer;
    this.include = include;
    this.nestedScrollView = nestedScrollView;
    this.transitionToolbar = transitionToolbar;
  }

  /**
   * Binds a view that was already inflated from fragment_dashboard, using the default component.
   */
  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which binding class to build for the view; the
    // result is then cast to this type.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params, and the caller adds the
    // root view itself.
    return (FragmentDashboardBinding)inflateInternal(inflater, R.layout.fragment_dashboard, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDashboardBinding)inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }
}
