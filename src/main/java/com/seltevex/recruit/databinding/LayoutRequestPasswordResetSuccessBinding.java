/*
 * Declares the views of layout_request_password_reset_success (btnLogin, imageView17, textView17)
 * and a nullable RequestPasswordResetViewModel.State field. The static inflate and bind overloads
 * converge on ViewDataBinding.inflateInternal or bind with this layout's resource id, and they
 * fall back to the default component. setState is abstract, so the subclass decides what a new
 * state does to the views.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.auth.requestpasswordreset.RequestPasswordResetViewModel;

public abstract class LayoutRequestPasswordResetSuccessBinding extends ViewDataBinding {
  /**
   * The three view fields are final and assigned once, so they can be read right after inflation
   * without a null check.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView textView17;

  /**
   * Written only by a subclass's setState; getState may return null if setState was never called.
   */
  @Bindable
  protected RequestPasswordResetViewModel.State mState;

  /**
   * The views arrive in the order btnLogin, imageView17, textView17, and the subclass must keep
   * that order.
   */
  public LayoutRequestPasswordResetSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, ImageView imageView17, TextView textView17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.imageView17 = imageView17;
    this.textView17 = textView17;
  }

  public abstract void setState(@Nullable RequestPasswordResetViewModel.State state);

  @Nullable
  public RequestPasswordResetViewModel.State getState() {
    return mState;
  }

  @NonNull
  public static LayoutRequestPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRequestPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRequestPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRequestPasswordResetSuccessBinding>inflateInternal(inflater, R.layout.layout_request_password_reset_success, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRequestPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the null-parent variant above, both with the same
    // layout id.
    return ViewDataBinding.<LayoutRequestPasswordResetSuccessBinding>inflateInternal(inflater, R.layout.layout_request_password_reset_success, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view; the cast expects a root inflated from
   * layout_request_password_reset_success.
   */
  public static LayoutRequestPasswordResetSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRequestPasswordResetSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRequestPasswordResetSuccessBinding)bind(component, view, R.layout.layout_request_password_reset_success);
  }
}
