/*
 * Declares the view fields for the candidate-overview empty-state layout and the static entry
 * points that create them. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * same layout resource, and each bind overload ends in the ViewDataBinding bind helper. The views
 * themselves arrive from a subclass through the constructor.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class LayoutCandidateOverviewEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final AppCompatTextView inviteToAssesment;

  @NonNull
  public final TextView noAssessment;

  /**
   * Stores the four views handed in by the subclass constructor; _localFieldCount tells the parent
   * how many observed fields to track.
   */
  public LayoutCandidateOverviewEmptyStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout emptyContainer, ImageView imageView24,
      AppCompatTextView inviteToAssesment, TextView noAssessment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.imageView24 = imageView24;
    this.inviteToAssesment = inviteToAssesment;
    this.noAssessment = noAssessment;
  }

  @NonNull
  public static LayoutCandidateOverviewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent held by DataBindingUtil, which is null unless one
    // was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCandidateOverviewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCandidateOverviewEmptyStateBinding>inflateInternal(inflater, R.layout.layout_candidate_overview_empty_state, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCandidateOverviewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutCandidateOverviewEmptyStateBinding>inflateInternal(inflater, R.layout.layout_candidate_overview_empty_state, null, false, component);
  }

  @Deprecated
  public static LayoutCandidateOverviewEmptyStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from layout_candidate_overview_empty_state and casts the
    // result to this type.
    return (LayoutCandidateOverviewEmptyStateBinding)bind(component, view, R.layout.layout_candidate_overview_empty_state);
  }

  @NonNull
  public static LayoutCandidateOverviewEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component, giving a detached view tree
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCandidateOverviewEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
