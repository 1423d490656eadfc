/*
 * Holds the footer row's progress bar and extras text view, plus the factories that inflate
 * layout_listitem_loading or attach to a view already inflated from it. Each overload without a
 * component argument delegates with DataBindingUtil.getDefaultComponent(). Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

/**
 * Binding for layout_listitem_loading: the list footer that shows paging progress or the load error.
 */
public abstract class LayoutListitemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvExtras;

  /**
   * Both views arrive from the subclass already cast, and the final fields keep them for the
   * binding's whole life.
   */
  public LayoutListitemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView tvExtras) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvExtras = tvExtras;
  }

  @NonNull
  public static LayoutListitemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListitemLoadingBinding>inflateInternal(inflater, R.layout.layout_listitem_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListitemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller supplies any layout parameters when it adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutListitemLoadingBinding>inflateInternal(inflater, R.layout.layout_listitem_loading, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static LayoutListitemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListitemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutListitemLoadingBinding)bind(component, view, R.layout.layout_listitem_loading);
  }
}
