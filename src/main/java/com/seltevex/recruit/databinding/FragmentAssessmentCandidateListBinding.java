/*
 * Gives typed access to the views of the assessment candidate list layout and holds the view model
 * that drives them. The static inflate and bind methods either create a binding for that layout or
 * attach one to a view that is already inflated. The overloads without a component pass the
 * default binding component. The constructor receives each view and included binding already
 * resolved and keeps them in final fields. Setting the view model is left to a subclass, which
 * stores it in mViewModel.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListViewModel;

public abstract class FragmentAssessmentCandidateListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBaseListFragmentStateBinding containerStateBaseList;

  @NonNull
  public final View containerStateProgress;

  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final ConstraintLayout parentAssessmentCandidateList;

  @NonNull
  public final RecyclerView recyclerAssessmentCandidate;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Starts as null. The subclass's setViewModel stores it here, and getViewModel returns it.
   */
  @Bindable
  protected AssessmentCandidateListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass may register.
   * The views arrive already looked up, so nothing is searched for here.
   */
  public FragmentAssessmentCandidateListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBaseListFragmentStateBinding containerStateBaseList,
      View containerStateProgress, LayoutToolbarBinding containerToolbar,
      ConstraintLayout parentAssessmentCandidateList, RecyclerView recyclerAssessmentCandidate,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerStateBaseList = containerStateBaseList;
    this.containerStateProgress = containerStateProgress;
    this.containerToolbar = containerToolbar;
    this.parentAssessmentCandidateList = parentAssessmentCandidateList;
    this.recyclerAssessmentCandidate = recyclerAssessmentCandidate;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * A null model is accepted. The subclass decides which views depend on it and marks them for
   * rebinding.
   */
  public abstract void setViewModel(@Nullable AssessmentCandidateListViewModel viewModel);

  @Nullable
  public AssessmentCandidateListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAssessmentCandidateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the shortest form: no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssessmentCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout params are not applied, and the caller must add the
    // returned root to a container itself.
    return ViewDataBinding.<FragmentAssessmentCandidateListBinding>inflateInternal(inflater, R.layout.fragment_assessment_candidate_list, null, false, component);
  }

  @NonNull
  public static FragmentAssessmentCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssessmentCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root at once; with false, root only supplies the
    // layout params.
    return ViewDataBinding.<FragmentAssessmentCandidateListBinding>inflateInternal(inflater, R.layout.fragment_assessment_candidate_list, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAssessmentCandidateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssessmentCandidateListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAssessmentCandidateListBinding)bind(component, view, R.layout.fragment_assessment_candidate_list);
  }
}
