/*
 * Abstract binding for the dashboard recent-activities layout. It exposes an image view, an inner
 * ConstraintLayout, a RecyclerView and two text views as final fields. It declares no bindable
 * variables, so it only gives typed access to those views. Instances come from the inflate
 * overloads on R.layout.layout_dashboard_recent_activities or from bind on an existing view. The
 * component-free forms delegate with DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevex.recruit.R;

public abstract class LayoutDashboardRecentActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Each view is assigned once and is final. The order of the parameters is the order the subclass
   * passes its mapped views.
   */
  public LayoutDashboardRecentActivitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView2,
      ConstraintLayout constraintLayout2, RecyclerView recyclerView, TextView textView5,
      TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.constraintLayout2 = constraintLayout2;
    this.recyclerView = recyclerView;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * The parent may be null, and attachToRoot controls whether the inflated view is added to it, as
   * with LayoutInflater.
   */
  @NonNull
  public static LayoutDashboardRecentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardRecentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dashboard_recent_activities, root, attachToRoot, component);
  }

  /**
   * Passes a null root and attachToRoot false, so the caller must add the returned view to a
   * parent itself.
   */
  @NonNull
  public static LayoutDashboardRecentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardRecentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDashboardRecentActivitiesBinding>inflateInternal(inflater, R.layout.layout_dashboard_recent_activities, null, false, component);
  }

  public static LayoutDashboardRecentActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardRecentActivitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets bind resolve the binding, and the cast assumes the view came from
    // layout_dashboard_recent_activities.
    return (LayoutDashboardRecentActivitiesBinding)bind(component, view, R.layout.layout_dashboard_recent_activities);
  }
}
