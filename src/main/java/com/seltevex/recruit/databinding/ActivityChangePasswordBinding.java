package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.more.account.changepassword.ChangePasswordState;

/**
 * Binding for the change password layout. It exposes a single state variable and no viewmodel.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * The submit control is a TextView, not a Button, so code must not cast it to Button.
   */
  @NonNull
  public final TextView changePasswordButton;

  /**
   * confirmNewPassword, currentPassword and newPassword are TextInputLayout wrappers. The text
   * itself is read from the editText fields.
   */
  @NonNull
  public final TextInputLayout confirmNewPassword;

  /**
   * Plain views used as validation indicators, one for each password field.
   */
  @NonNull
  public final View containerValidationIndicatorConfirmPassword;

  @NonNull
  public final View containerValidationIndicatorCurrentPassword;

  @NonNull
  public final View containerValidationIndicatorNewPassword;

  @NonNull
  public final TextInputLayout currentPassword;

  @NonNull
  public final TextInputEditText editTextConfirmPassword;

  @NonNull
  public final TextInputEditText editTextCurrentPassword;

  @NonNull
  public final TextInputEditText editTextNewPassword;

  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final View progressLayout;

  @NonNull
  public final View toolbarChangePassword;

  @Bindable
  protected ChangePasswordState mState;

  /**
   * Views are assigned by position. The order of these parameters must match the order in which
   * the implementing class passes its bindings array. Several parameters share a type, so a swap
   * would still compile.
   */
  public ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changePasswordButton, TextInputLayout confirmNewPassword,
      View containerValidationIndicatorConfirmPassword, View containerValidationIndicatorCurrentPassword,
      View containerValidationIndicatorNewPassword, TextInputLayout currentPassword,
      TextInputEditText editTextConfirmPassword, TextInputEditText editTextCurrentPassword,
      TextInputEditText editTextNewPassword, TextInputLayout newPassword, View progressLayout,
      View toolbarChangePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordButton = changePasswordButton;
    this.confirmNewPassword = confirmNewPassword;
    this.containerValidationIndicatorConfirmPassword = containerValidationIndicatorConfirmPassword;
    this.containerValidationIndicatorCurrentPassword = containerValidationIndicatorCurrentPassword;
    this.containerValidationIndicatorNewPassword = containerValidationIndicatorNewPassword;
    this.currentPassword = currentPassword;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextCurrentPassword = editTextCurrentPassword;
    this.editTextNewPassword = editTextNewPassword;
    this.newPassword = newPassword;
    this.progressLayout = progressLayout;
    this.toolbarChangePassword = toolbarChangePassword;
  }

  /**
   * Implemented by the concrete binding class for this layout. Null is accepted.
   */
  public abstract void setState(@Nullable ChangePasswordState state);

  /**
   * Bind a view to a specific layout.
   *
   * @param view The view to which to bind.
   * @return A new binding instance or null.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout to obtain a new binding instance.
   *
   * @param inflater The inflater to use as context used to inflate the view.
   * @param root The root to which the new binding is attached.
   * @param attachToRoot If the new binding should be attached to the root.
   * @return A new instance of ActivityChangePasswordBinding.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id checks that the view comes from activity_change_password before it is cast.
    return (ActivityChangePasswordBinding)bind(_bindingComponent, view, R.layout.activity_change_password);
  }

  /**
   * Inflates the layout to obtain a new binding instance.
   *
   * @param inflater The inflater to use as context used to inflate the view.
   * @return A new instance of ActivityChangePasswordBinding.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching.
    return (ActivityChangePasswordBinding)inflateInternal(inflater, R.layout.activity_change_password, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityChangePasswordBinding)inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, _bindingComponent);
  }

  /**
   * Returns the last value given to setState, or null if it was never set.
   */
  @Nullable
  public ChangePasswordState getState() {
    return mState;
  }
}
