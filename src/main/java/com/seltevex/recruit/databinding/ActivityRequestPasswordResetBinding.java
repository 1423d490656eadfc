/*
 * Declares the base binding for the password reset request screen. It holds a frame layout, a logo
 * image, three nested bindings for included layouts and a bindable state value. The subclass
 * implements setState so that a new state reaches those views, while getState only returns the
 * stored value. Static inflate and bind methods create the binding for
 * R.layout.activity_request_password_reset through the data binding library.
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
import com.seltevex.recruit.app.auth.requestpasswordreset.RequestPasswordResetViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityRequestPasswordResetBinding extends ViewDataBinding {
  @Bindable
  protected RequestPasswordResetViewModel.State mState;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Nested bindings for the included layouts, each with its own views and state. The parent sets
   * their state and visibility.
   */
  @NonNull
  public final LayoutRequestPasswordResetBinding layoutRequestPasswordReset;

  @NonNull
  public final LayoutRequestPasswordResetResendBinding layoutRequestPasswordResetAgain;

  @NonNull
  public final LayoutRequestPasswordResetSuccessBinding layoutRequestPasswordResetSuccess;

  public ActivityRequestPasswordResetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ImageView ivLogo,
      LayoutRequestPasswordResetBinding layoutRequestPasswordReset,
      LayoutRequestPasswordResetResendBinding layoutRequestPasswordResetAgain,
      LayoutRequestPasswordResetSuccessBinding layoutRequestPasswordResetSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivLogo = ivLogo;
    this.layoutRequestPasswordReset = layoutRequestPasswordReset;
    this.layoutRequestPasswordResetAgain = layoutRequestPasswordResetAgain;
    this.layoutRequestPasswordResetSuccess = layoutRequestPasswordResetSuccess;
  }

  /**
   * In the subclass shown, this stores the value in mState, marks it dirty and schedules a rebind.
   */
  public abstract void setState(@Nullable RequestPasswordResetViewModel.State state);

  @Nullable
  public RequestPasswordResetViewModel.State getState() {
    return mState;
  }

  @NonNull
  public static ActivityRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestPasswordResetBinding>inflateInternal(inflater, R.layout.activity_request_password_reset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the view is returned unattached.
    return ViewDataBinding.<ActivityRequestPasswordResetBinding>inflateInternal(inflater, R.layout.activity_request_password_reset, null, false, component);
  }

  public static ActivityRequestPasswordResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestPasswordResetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's layout maps to a binding of this type.
    return (ActivityRequestPasswordResetBinding)bind(component, view, R.layout.activity_request_password_reset);
  }
}
