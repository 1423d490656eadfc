/*
 * Gives typed access to the views of R.layout.activity_evaluation_list: the container for the list
 * fragment and the binding of the included toolbar. The layout has no variables. Every inflate
 * overload without a component passes DataBindingUtil.getDefaultComponent() on and ends in
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

/**
 * Binding for activity_evaluation_list: the toolbar over the container of the evaluation list fragment.
 */
public abstract class ActivityEvaluationListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout evaluationListFragmentContainer;

  /**
   * The child binding of the included layout_toolbar, not a view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * The subclass passes a local field count of 1, for the toolbar.
   */
  public ActivityEvaluationListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout evaluationListFragmentContainer, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluationListFragmentContainer = evaluationListFragmentContainer;
    this.toolbar = toolbar;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated root is added to it.
   */
  @NonNull
  public static ActivityEvaluationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvaluationListBinding>inflateInternal(inflater, R.layout.activity_evaluation_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvaluationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and unattached.
    return ViewDataBinding.<ActivityEvaluationListBinding>inflateInternal(inflater, R.layout.activity_evaluation_list, null, false, component);
  }

  public static ActivityEvaluationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (ActivityEvaluationListBinding)bind(component, view, R.layout.activity_evaluation_list);
  }
}
