/*
 * Declares the views and the nullable state variable for the request-password-reset layout: a
 * submit card, an email field and several text views for the prompts, the resend link and sign-in.
 * The constructor stores views a subclass has already resolved. setState is abstract, so the
 * concrete subclass decides how a new state reaches the views, and getState returns whatever was
 * last stored, null by default. Every inflate overload reaches inflateInternal with
 * R.layout.layout_request_password_reset, and bind wraps an existing view of that layout. Both use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.seltevex.recruit.app.auth.requestpasswordreset.RequestPasswordResetViewModel;

public abstract class LayoutRequestPasswordResetBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnSubmit;

  @NonNull
  public final EditText etRegisteredEmail;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvRememberPassword;

  @NonNull
  public final TextView tvResendLink;

  @NonNull
  public final TextView tvResendLinkMsg;

  @NonNull
  public final TextView tvSignIn;

  @Bindable
  protected RequestPasswordResetViewModel.State mState;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  public LayoutRequestPasswordResetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnSubmit, EditText etRegisteredEmail, TextView textView26,
      TextView tvForgotPassword, TextView tvRememberPassword, TextView tvResendLink,
      TextView tvResendLinkMsg, TextView tvSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etRegisteredEmail = etRegisteredEmail;
    this.textView26 = textView26;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRememberPassword = tvRememberPassword;
    this.tvResendLink = tvResendLink;
    this.tvResendLinkMsg = tvResendLinkMsg;
    this.tvSignIn = tvSignIn;
  }

  public abstract void setState(@Nullable RequestPasswordResetViewModel.State state);

  @Nullable
  public RequestPasswordResetViewModel.State getState() {
    return mState;
  }

  @NonNull
  public static LayoutRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRequestPasswordResetBinding>inflateInternal(inflater, R.layout.layout_request_password_reset, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and the caller adds it.
    return ViewDataBinding.<LayoutRequestPasswordResetBinding>inflateInternal(inflater, R.layout.layout_request_password_reset, null, false, component);
  }

  public static LayoutRequestPasswordResetBinding bind(@NonNull View view) {
    // For a view already inflated from layout_request_password_reset, using the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRequestPasswordResetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRequestPasswordResetBinding)bind(component, view, R.layout.layout_request_password_reset);
  }
}
