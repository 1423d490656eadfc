/*
 * Declares the typed view references and the nullable state variable for the login layout, and
 * leaves setState to the Impl subclass that reacts to state changes. The views arrive already
 * resolved through the constructor and are kept in final fields, so callers reach them directly
 * without findViewById. The static inflate methods all reach inflateInternal with
 * R.layout.layout_login, and the bind methods wrap a view that is already inflated. The overloads
 * that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.auth.login.LoginViewModel;

public abstract class LayoutLoginBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnEmailSignIn;

  @NonNull
  public final CardView btnSamlSignIn;

  @NonNull
  public final EditText etRegisteredEmail;

  @NonNull
  public final EditText etRegisteredPassword;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final ImageView ivLoginMicrosoft;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvTrouble;

  @NonNull
  public final TextView txtForgotPassword;

  /**
   * Holds the last value passed to setState; it is null until one is set, and getState returns it
   * as is.
   */
  @Bindable
  protected LoginViewModel.State mState;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * LayoutLoginBindingImpl passes 0.
   */
  public LayoutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnEmailSignIn, CardView btnSamlSignIn, EditText etRegisteredEmail,
      EditText etRegisteredPassword, Guideline guideline20, Guideline guideline21,
      Guideline guideline23, Guideline guideline24, ImageView ivLoginMicrosoft,
      TextView textView19, TextView tvContactUs, TextView tvTrouble, TextView txtForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmailSignIn = btnEmailSignIn;
    this.btnSamlSignIn = btnSamlSignIn;
    this.etRegisteredEmail = etRegisteredEmail;
    this.etRegisteredPassword = etRegisteredPassword;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.ivLoginMicrosoft = ivLoginMicrosoft;
    this.textView19 = textView19;
    this.tvContactUs = tvContactUs;
    this.tvTrouble = tvTrouble;
    this.txtForgotPassword = txtForgotPassword;
  }

  /**
   * LayoutLoginBindingImpl stores the value in mState, marks it dirty and schedules a rebind, so
   * the buttons and progress bar follow the new state.
   */
  public abstract void setState(@Nullable LoginViewModel.State state);

  @Nullable
  public LoginViewModel.State getState() {
    return mState;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view and the view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_login through DataBindingUtil, which returns the
    // binding created for that layout.
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no parent layout params and the caller attaches
    // it.
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, null, false, component);
  }

  public static LayoutLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Used when the layout was inflated elsewhere; view should be the root of a layout_login
    // hierarchy.
    return (LayoutLoginBinding)bind(component, view, R.layout.layout_login);
  }
}
