/*
 * Gives typed access to the single FrameLayout of R.layout.activity_evaluation_candidate_list. The
 * layout has no bound variables, so there is no setter. The inflate overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal for this
 * layout, while bind wraps a view that is already inflated.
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
 * Binding for activity_evaluation_candidate_list: one container for the evaluator candidates fragment.
 */
public abstract class ActivityEvaluationCandidateListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Called by the subclass with the container it found in slot 1, together with a local field
   * count of 0.
   */
  public ActivityEvaluationCandidateListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated root is added to it.
   */
  @NonNull
  public static ActivityEvaluationCandidateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluationCandidateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvaluationCandidateListBinding>inflateInternal(inflater, R.layout.activity_evaluation_candidate_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvaluationCandidateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluationCandidateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller places the root view.
    return ViewDataBinding.<ActivityEvaluationCandidateListBinding>inflateInternal(inflater, R.layout.activity_evaluation_candidate_list, null, false, component);
  }

  public static ActivityEvaluationCandidateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluationCandidateListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (ActivityEvaluationCandidateListBinding)bind(component, view, R.layout.activity_evaluation_candidate_list);
  }
}
