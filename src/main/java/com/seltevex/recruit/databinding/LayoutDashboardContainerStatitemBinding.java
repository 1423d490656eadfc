/*
 * Abstract binding for the dashboard stat-item layout. It holds the icon view and two text views
 * as final fields, along with bindable title, count and icon values. Subclasses implement the
 * setters that record changes, while the getters only read the protected fields. Instances come
 * from the static inflate overloads, which inflate R.layout.layout_dashboard_container_statitem,
 * or from bind on a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking versions.
 */
package com.seltevex.recruit.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class LayoutDashboardContainerStatitemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIconTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected Drawable mIcon;

  /**
   * The three view references are assigned once here and are final, so they can't be replaced
   * later. _localFieldCount goes straight to ViewDataBinding.
   */
  public LayoutDashboardContainerStatitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIconTitle, TextView tvCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconTitle = ivIconTitle;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind. The getter below just
   * returns mTitle as last stored.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  /**
   * root may be null, and attachToRoot decides whether the inflated view is added to it, with the
   * same meaning as in LayoutInflater.
   */
  @NonNull
  public static LayoutDashboardContainerStatitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardContainerStatitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dashboard_container_statitem, root, attachToRoot, component);
  }

  /**
   * Delegates with a null root and attachToRoot false, so the returned view has no parent until
   * the caller adds it.
   */
  @NonNull
  public static LayoutDashboardContainerStatitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardContainerStatitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDashboardContainerStatitemBinding>inflateInternal(inflater, R.layout.layout_dashboard_container_statitem, null, false, component);
  }

  public static LayoutDashboardContainerStatitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardContainerStatitemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind is given this layout id to resolve the binding, and the cast assumes the view was
    // inflated from layout_dashboard_container_statitem.
    return (LayoutDashboardContainerStatitemBinding)bind(component, view, R.layout.layout_dashboard_container_statitem);
  }
}
