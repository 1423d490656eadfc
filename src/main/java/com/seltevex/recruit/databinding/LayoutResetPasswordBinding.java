/*
 * Declares the views of layout_reset_password (the save-password card, two password fields and
 * textView21) and a nullable ResetPasswordViewModel.State field. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with this layout's resource id, and
 * they use the default component when none is given. The state reaches the views only through the
 * abstract setState a subclass provides.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.auth.resetpassword.ResetPasswordViewModel;

public abstract class LayoutResetPasswordBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once by the constructor, so they always refer to the views
   * of this inflated layout.
   */
  @NonNull
  public final CardView btnSavePassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRepeatPassword;

  @NonNull
  public final TextView textView21;

  /**
   * Only setState in a subclass writes it; getState returns null until a state is set.
   */
  @Bindable
  protected ResetPasswordViewModel.State mState;

  /**
   * The two EditText arguments are easy to swap: etPassword comes before etRepeatPassword.
   */
  public LayoutResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnSavePassword, EditText etPassword, EditText etRepeatPassword,
      TextView textView21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSavePassword = btnSavePassword;
    this.etPassword = etPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.textView21 = textView21;
  }

  public abstract void setState(@Nullable ResetPasswordViewModel.State state);

  @Nullable
  public ResetPasswordViewModel.State getState() {
    return mState;
  }

  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root must be added to a view hierarchy by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutResetPasswordBinding>inflateInternal(inflater, R.layout.layout_reset_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutResetPasswordBinding>inflateInternal(inflater, R.layout.layout_reset_password, root, attachToRoot, component);
  }

  /**
   * Binds a view that already exists; the cast assumes it was inflated from layout_reset_password.
   */
  public static LayoutResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutResetPasswordBinding)bind(component, view, R.layout.layout_reset_password);
  }
}
