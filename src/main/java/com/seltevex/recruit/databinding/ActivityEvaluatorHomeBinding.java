/*
 * Declares the typed view holder for the activity_evaluator_home layout, exposing the bottom
 * navigation bar and the fragment container, plus two nullable string variables with getters. The
 * static inflate and bind factories pass this layout's id to ViewDataBinding, which creates the
 * concrete subclass and supplies the mapped views to the constructor. Overloads without a
 * component fill in DataBindingUtil's default component. The subclass implements the setters.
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

public abstract class ActivityEvaluatorHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationViewEx bottomNavigationBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @Bindable
  protected String mSimage;

  @Bindable
  protected String mStitle;

  /**
   * The concrete subclass passes 0 for _localFieldCount because it observes no fields; the two
   * views are stored unchanged.
   */
  public ActivityEvaluatorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx bottomNavigationBar, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Abstract, so the subclass decides what storing the value does; getSimage returns the last
   * stored value, or null before any set.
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
  public static ActivityEvaluatorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluatorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_evaluator_home, null, false, component);
  }

  @NonNull
  public static ActivityEvaluatorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluatorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true the layout is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<ActivityEvaluatorHomeBinding>inflateInternal(inflater, R.layout.activity_evaluator_home, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from activity_evaluator_home; the deprecated overload casts the
   * result of ViewDataBinding.bind.
   */
  public static ActivityEvaluatorHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluatorHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEvaluatorHomeBinding)bind(component, view, R.layout.activity_evaluator_home);
  }
}
