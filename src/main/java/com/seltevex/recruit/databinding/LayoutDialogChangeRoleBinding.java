/*
 * Declares typed references to the views of the change-role dialog layout, plus static factories
 * that either inflate R.layout.layout_dialog_change_role or attach to an existing view. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which do the work through ViewDataBinding.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class LayoutDialogChangeRoleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Subclasses supply views they have already located; the fields are final, so they stay fixed
   * for the life of the binding.
   */
  public LayoutDialogChangeRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, LinearLayout containerButtons, TextView dialogDescription,
      TextView dialogTitle, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.containerButtons = containerButtons;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static LayoutDialogChangeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDialogChangeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogChangeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogChangeRoleBinding>inflateInternal(inflater, R.layout.layout_dialog_change_role, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDialogChangeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached anywhere.
    return ViewDataBinding.<LayoutDialogChangeRoleBinding>inflateInternal(inflater, R.layout.layout_dialog_change_role, null, false, component);
  }

  public static LayoutDialogChangeRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogChangeRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view; the cast assumes view
    // comes from this layout.
    return (LayoutDialogChangeRoleBinding)bind(component, view, R.layout.layout_dialog_change_role);
  }
}
