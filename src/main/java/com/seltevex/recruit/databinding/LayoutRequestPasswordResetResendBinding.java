/*
 * Declares the views of layout_request_password_reset_resend and a nullable
 * RequestPasswordResetViewModel.State field that a subclass fills in setState. The static inflate
 * and bind methods all reach ViewDataBinding.inflateInternal or bind with this layout's resource
 * id, and they use the default component when none is passed. Callers then use the public view
 * fields and call setState to drive the screen.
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

public abstract class LayoutRequestPasswordResetResendBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so it keeps pointing at the same
   * view for the life of this binding.
   */
  @NonNull
  public final CardView btnSubmit;

  @NonNull
  public final EditText etRegisteredEmail;

  @NonNull
  public final TextView tvRememberPassword;

  @NonNull
  public final TextView tvResendLink;

  @NonNull
  public final TextView tvResendLinkMsg;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Only setState in a subclass writes this; getState returns it as stored, which may be null
   * before the first setState.
   */
  @Bindable
  protected RequestPasswordResetViewModel.State mState;

  /**
   * The view arguments are stored in the given order; a subclass must pass them in exactly this
   * sequence, since three of them share the type TextView.
   */
  public LayoutRequestPasswordResetResendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnSubmit, EditText etRegisteredEmail,
      TextView tvRememberPassword, TextView tvResendLink, TextView tvResendLinkMsg,
      TextView tvSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etRegisteredEmail = etRegisteredEmail;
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
  public static LayoutRequestPasswordResetResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRequestPasswordResetResendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRequestPasswordResetResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the layout's root parameters are not resolved against any container.
    return ViewDataBinding.<LayoutRequestPasswordResetResendBinding>inflateInternal(inflater, R.layout.layout_request_password_reset_resend, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRequestPasswordResetResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRequestPasswordResetResendBinding>inflateInternal(inflater, R.layout.layout_request_password_reset_resend, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view instead of creating one; the cast assumes the view came from
   * layout_request_password_reset_resend.
   */
  public static LayoutRequestPasswordResetResendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRequestPasswordResetResendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRequestPasswordResetResendBinding)bind(component, view, R.layout.layout_request_password_reset_resend);
  }
}
