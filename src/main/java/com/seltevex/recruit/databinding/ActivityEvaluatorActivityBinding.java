/*
 * Declares the typed view holder for the activity_evaluator_activity layout: final fields for the
 * bottom navigation bar, the included toolbar's own binding and the fragment container, plus two
 * nullable string variables with getters. The static inflate and bind factories pass this layout's
 * id to ViewDataBinding, which builds the concrete subclass and hands the mapped views to its
 * constructor. Overloads without a component argument fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads that take one. The subclass must implement both
 * setters.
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

public abstract class ActivityEvaluatorActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationViewEx bottomNavigationBar;

  /**
   * Holds the included layout's binding object rather than a View, so toolbar views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Returned by getSimage and written only by the subclass's setSimage; null until set.
   */
  @Bindable
  protected String mSimage;

  @Bindable
  protected String mStitle;

  /**
   * _localFieldCount is the number of observed slots the base class tracks; the concrete subclass
   * passes 1, for the toolbar binding.
   */
  public ActivityEvaluatorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx bottomNavigationBar, LayoutToolbarBinding containerToolbar,
      FrameLayout fragmentContainer) {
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
  public static ActivityEvaluatorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluatorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_evaluator_activity, null, false, component);
  }

  @NonNull
  public static ActivityEvaluatorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluatorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvaluatorActivityBinding>inflateInternal(inflater, R.layout.activity_evaluator_activity, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout; the deprecated overload casts whatever binding
   * ViewDataBinding returns for the layout id.
   */
  public static ActivityEvaluatorActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluatorActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEvaluatorActivityBinding)bind(component, view, R.layout.activity_evaluator_activity);
  }
}
