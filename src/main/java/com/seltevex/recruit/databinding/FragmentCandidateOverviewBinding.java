/*
 * Typed holder for the candidate overview layout. It keeps the included empty-state binding, a
 * ShimmerFrameLayout, a progress bar, the assessment recycler, a SwipeRefreshLayout and a label,
 * along with the bindable CandidateOverviewState the layout reads. A subclass fills the view
 * fields and implements setState, while getState returns the value last stored. The static bind
 * and inflate overloads resolve fragment_candidate_overview, with the short forms passing the
 * default component on to the long forms.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.candidate.detail.overview.CandidateOverviewState;

public abstract class FragmentCandidateOverviewBinding extends ViewDataBinding {
  /**
   * A nested binding for the included empty-state layout, not a plain view, so that layout's views
   * are reached through this object.
   */
  @NonNull
  public final LayoutCandidateOverviewEmptyStateBinding assessmentEmptyState;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final ProgressBar progressBarAssessmentCandidates;

  @NonNull
  public final RecyclerView recyclerAssessmentCandidate;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshOverview;

  @NonNull
  public final TextView tvLabelAssessment;

  /**
   * Bindable property behind the layout's state variable. It stays null until setState stores a
   * value.
   */
  @Bindable
  protected CandidateOverviewState mState;

  public FragmentCandidateOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCandidateOverviewEmptyStateBinding assessmentEmptyState,
      ShimmerFrameLayout loadingShimmer, ProgressBar progressBarAssessmentCandidates,
      RecyclerView recyclerAssessmentCandidate, SwipeRefreshLayout swipeRefreshOverview,
      TextView tvLabelAssessment) {
    // The superclass records the component and root, and sizes its tracking of observed fields
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentEmptyState = assessmentEmptyState;
    this.loadingShimmer = loadingShimmer;
    this.progressBarAssessmentCandidates = progressBarAssessmentCandidates;
    this.recyclerAssessmentCandidate = recyclerAssessmentCandidate;
    this.swipeRefreshOverview = swipeRefreshOverview;
    this.tvLabelAssessment = tvLabelAssessment;
  }

  /**
   * Left abstract so that the subclass can mark the change dirty and schedule a rebind along with
   * storing the value.
   */
  public abstract void setState(@Nullable CandidateOverviewState state);

  @Nullable
  public CandidateOverviewState getState() {
    return mState;
  }

  public static FragmentCandidateOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCandidateOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCandidateOverviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the library pick the binding class for the view; the cast expects this
    // type or a subclass of it.
    return (FragmentCandidateOverviewBinding)bind(bindingComponent, view, R.layout.fragment_candidate_overview);
  }

  @Deprecated
  @NonNull
  public static FragmentCandidateOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates into root, and attaches the result only when attachToRoot is true.
    return (FragmentCandidateOverviewBinding)inflateInternal(inflater, R.layout.fragment_candidate_overview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCandidateOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCandidateOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false return a detached view without parent layout params.
    return (FragmentCandidateOverviewBinding)inflateInternal(inflater, R.layout.fragment_candidate_overview, null, false, bindingComponent);
  }
}
