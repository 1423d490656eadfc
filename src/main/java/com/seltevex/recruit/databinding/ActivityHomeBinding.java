/*
 * Declares the typed view holder for the activity_home layout, with the same members as the
 * evaluator home binding: the bottom navigation bar, the fragment container and two nullable
 * string variables with getters. The static inflate and bind factories give R.layout.activity_home
 * to ViewDataBinding, which creates the concrete subclass that implements the setters and passes
 * the mapped views to the constructor. Overloads without a component fill in DataBindingUtil's
 * default component.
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

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationViewEx bottomNavigationBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @Bindable
  protected String mSimage;

  @Bindable
  protected String mStitle;

  /**
   * The view arguments are stored unchanged; _localFieldCount sizes the base class's table of
   * observed fields.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx bottomNavigationBar, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Subclasses decide whether storing a value also requests a rebind; getSimage just returns
   * mSimage, which is null until set.
   */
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
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true the layout is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding ViewDataBinding returns for R.layout.activity_home; the view passed in must
   * come from that layout.
   */
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
