/*
 * Holds typed references to the views of the fragment_evaluation_candidate_list layout, including
 * bindings for its two included layouts, together with an EvaluationCandidateListViewModel
 * variable. Instances come from the inflate and bind factories, which use DataBindingUtil's
 * default component unless one is given. getViewModel returns whatever mViewModel holds; storing
 * into it is left to the subclass's setViewModel.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.evaluator.candidates.list.EvaluationCandidateListViewModel;

public abstract class FragmentEvaluationCandidateListBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view, so the included state layout's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutBaseListFragmentStateBinding containerStateBaseList;

  /**
   * Typed as a plain View, so callers can only apply generic View operations such as visibility to
   * it.
   */
  @NonNull
  public final View containerStateProgress;

  /**
   * Also a binding object; the toolbar layout's views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final RecyclerView recyclerAssessmentCandidate;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected EvaluationCandidateListViewModel mViewModel;

  public FragmentEvaluationCandidateListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBaseListFragmentStateBinding containerStateBaseList,
      View containerStateProgress, LayoutToolbarBinding containerToolbar,
      RecyclerView recyclerAssessmentCandidate, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerStateBaseList = containerStateBaseList;
    this.containerStateProgress = containerStateProgress;
    this.containerToolbar = containerToolbar;
    this.recyclerAssessmentCandidate = recyclerAssessmentCandidate;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implemented by the subclass, which decides how the value is stored and when a rebind is
   * scheduled.
   */
  public abstract void setViewModel(@Nullable EvaluationCandidateListViewModel viewModel);

  @Nullable
  public EvaluationCandidateListViewModel getViewModel() {
    // Returns null before any view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentEvaluationCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEvaluationCandidateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEvaluationCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_evaluation_candidate_list and returns its binding, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentEvaluationCandidateListBinding>inflateInternal(inflater, R.layout.fragment_evaluation_candidate_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEvaluationCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is neither attached nor
    // given parent layout parameters.
    return ViewDataBinding.<FragmentEvaluationCandidateListBinding>inflateInternal(inflater, R.layout.fragment_evaluation_candidate_list, null, false, component);
  }

  public static FragmentEvaluationCandidateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvaluationCandidateListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is done against fragment_evaluation_candidate_list, so the cast holds only for a
    // view inflated from that layout.
    return (FragmentEvaluationCandidateListBinding)bind(component, view, R.layout.fragment_evaluation_candidate_list);
  }
}
