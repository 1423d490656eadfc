/*
 * Declares the typed binding for the evaluator home layout, holding a bottom navigation bar, a
 * nested toolbar binding and a fragment container, plus two bindable Strings whose setters
 * subclasses supply. The static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with this layout's resource, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.seltevex.recruit.R;

public abstract class ActivityHomeEvaluatorBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationViewEx bottomNavigationBar;

  /**
   * A nested binding object for the included toolbar layout, not a plain view, so it has its own
   * variables and binding pass.
   */
  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Getters return these fields directly, so they are null until a subclass setter has stored a
   * value.
   */
  @Bindable
  protected String mSimage;

  @Bindable
  protected String mStitle;

  public ActivityHomeEvaluatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx bottomNavigationBar, LayoutToolbarBinding containerToolbar,
      FrameLayout fragmentContainer) {
    // The base class must be built first; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.containerToolbar = containerToolbar;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setSimage(@Nullable String simage);

  @Nullable
  public String getSimage() {
    return mSimage;
  }

  public abstract void setStitle(@Nullable String stitle);

  @Nullable
  public String getStitle() {
    return mStitle;
  }

  @NonNull
  public static ActivityHomeEvaluatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ActivityHomeEvaluatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root when attachToRoot is true and casts the
    // resulting binding to this type.
    return (ActivityHomeEvaluatorBinding)ViewDataBinding.<ActivityHomeEvaluatorBinding>inflateInternal(inflater, R.layout.activity_home_evaluator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeEvaluatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ActivityHomeEvaluatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not attached anywhere and
    // gets no layout params from a parent.
    return (ActivityHomeEvaluatorBinding)ViewDataBinding.<ActivityHomeEvaluatorBinding>inflateInternal(inflater, R.layout.activity_home_evaluator, null, false, component);
  }

  public static ActivityHomeEvaluatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeEvaluatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout, rather than inflating a new one.
    return (ActivityHomeEvaluatorBinding)bind(component, view, R.layout.activity_home_evaluator);
  }
}
