/*
 * Holds typed references to the five views of the progress alert dialog layout: a result icon, a
 * progress bar, a text switcher for messages and two text views. The layout has no variables, so
 * besides the fields the class has only a constructor, which stores views the subclass has already
 * resolved, and the static factories. Every inflate overload ends in inflateInternal with
 * R.layout.layout_progress_alert_dialog. bind wraps a view already inflated from that layout, and
 * the overloads that take no component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class LayoutProgressAlertDialogBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextSwitcher tsMessage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResult;

  /**
   * The fields are final and assigned once here, so each keeps pointing at the same view for the
   * binding's lifetime.
   */
  public LayoutProgressAlertDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivResult, ProgressBar progressBar,
      TextSwitcher tsMessage, TextView tvProgress, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResult = ivResult;
    this.progressBar = progressBar;
    this.tsMessage = tsMessage;
    this.tvProgress = tvProgress;
    this.tvResult = tvResult;
  }

  @NonNull
  public static LayoutProgressAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProgressAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.layout_progress_alert_dialog selects the layout, and DataBindingUtil creates the
    // matching binding for it.
    return ViewDataBinding.<LayoutProgressAlertDialogBinding>inflateInternal(inflater, R.layout.layout_progress_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutProgressAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned binding's root view itself.
    return ViewDataBinding.<LayoutProgressAlertDialogBinding>inflateInternal(inflater, R.layout.layout_progress_alert_dialog, null, false, component);
  }

  public static LayoutProgressAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProgressAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a layout_progress_alert_dialog hierarchy that was inflated
    // elsewhere.
    return (LayoutProgressAlertDialogBinding)bind(component, view, R.layout.layout_progress_alert_dialog);
  }
}
