/*
 * Gives typed access to the views of R.layout.activity_reset_password and to its one variable, a
 * ResetPasswordViewModel.State, which setState writes to mState and getState reads back. The form
 * and the success message are included layouts, held as child bindings inside frameLayout. Inflate
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.auth.resetpassword.ResetPasswordViewModel;

/**
 * Binding for activity_reset_password. It holds the state variable and the two included screens: the form and the success message.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setState and may be null. The subclass reads it during a binding
   * pass and passes it on to the form.
   */
  @Bindable
  protected ResetPasswordViewModel.State mState;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The child binding of the included form layout, which has its own state variable.
   */
  @NonNull
  public final LayoutResetPasswordBinding layoutResetPassword;

  @NonNull
  public final LayoutResetPasswordSuccessBinding layoutResetPasswordSuccess;

  /**
   * The subclass passes a local field count of 2, one for each included layout.
   */
  public ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ImageView ivLogo, LayoutResetPasswordBinding layoutResetPassword, LayoutResetPasswordSuccessBinding layoutResetPasswordSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivLogo = ivLogo;
    this.layoutResetPassword = layoutResetPassword;
    this.layoutResetPasswordSuccess = layoutResetPasswordSuccess;
  }

  /**
   * Implemented by the subclass; the views change on the next binding pass, not at once.
   */
  public abstract void setState(@Nullable ResetPasswordViewModel.State state);

  @Nullable
  public ResetPasswordViewModel.State getState() {
    return mState;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and unattached.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
