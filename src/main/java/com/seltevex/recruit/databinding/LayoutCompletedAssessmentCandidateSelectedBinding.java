/*
 * Gives direct access to the avatar image and candidate-name text of the
 * layout_completed_assessment_candidate_selected hierarchy, and builds instances through static
 * factories. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource id. Both bind overloads go through ViewDataBinding.bind. Overloads that take no
 * component fill it in from DataBindingUtil.getDefaultComponent(), so the deprecated overloads
 * carry all the real work.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

/**
 * Binding for layout_completed_assessment_candidate_selected: the highlighted chip of the candidate on screen.
 */
public abstract class LayoutCompletedAssessmentCandidateSelectedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final TextView tvCandidateName;

  /**
   * Receives views that have already been found in the inflated tree. _localFieldCount is handed
   * to the base class; the subclass shown passes 0 because nothing in this layout is observed.
   */
  public LayoutCompletedAssessmentCandidateSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivAvatar, TextView tvCandidateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvCandidateName = tvCandidateName;
  }

  @NonNull
  public static LayoutCompletedAssessmentCandidateSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers need not supply one. It then returns whatever the
    // four-argument overload builds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCompletedAssessmentCandidateSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true and root is non-null, the new tree is
    // added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<LayoutCompletedAssessmentCandidateSelectedBinding>inflateInternal(inflater, R.layout.layout_completed_assessment_candidate_selected, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCompletedAssessmentCandidateSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCompletedAssessmentCandidateSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached, with no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<LayoutCompletedAssessmentCandidateSelectedBinding>inflateInternal(inflater, R.layout.layout_completed_assessment_candidate_selected, null, false, component);
  }

  public static LayoutCompletedAssessmentCandidateSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCompletedAssessmentCandidateSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from this layout, because the layout id decides
    // which binding class bind builds before the cast.
    return (LayoutCompletedAssessmentCandidateSelectedBinding)bind(component, view, R.layout.layout_completed_assessment_candidate_selected);
  }
}
