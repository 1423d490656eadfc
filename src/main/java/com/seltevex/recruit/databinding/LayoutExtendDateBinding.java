/*
 * Gives typed access to the two views of the extend-date layout, an ImageView and the tvExtendDate
 * text. It has no bindable variables, so callers set view content directly through these fields.
 * Its static inflate and bind methods resolve through ViewDataBinding for layout_extend_date.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class LayoutExtendDateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView tvExtendDate;

  /**
   * Stores the views handed in and passes _localFieldCount straight to ViewDataBinding.
   */
  public LayoutExtendDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView11, TextView tvExtendDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView11 = imageView11;
    this.tvExtendDate = tvExtendDate;
  }

  @NonNull
  public static LayoutExtendDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExtendDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExtendDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_extend_date and returns its binding; with attachToRoot true
    // the view is added to root.
    return ViewDataBinding.<LayoutExtendDateBinding>inflateInternal(inflater, R.layout.layout_extend_date, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutExtendDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<LayoutExtendDateBinding>inflateInternal(inflater, R.layout.layout_extend_date, null, false, component);
  }

  public static LayoutExtendDateBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExtendDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExtendDateBinding)bind(component, view, R.layout.layout_extend_date);
  }
}
