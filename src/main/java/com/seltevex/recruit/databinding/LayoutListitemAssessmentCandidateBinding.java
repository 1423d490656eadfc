/*
 * Exposes the views of the assessment-candidate list-item layout as typed public fields, with
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding: the inflate overloads call inflateInternal with this
 * layout's resource id, and the bind overloads call the static bind with the same id. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones. LayoutListitemAssessmentCandidateBindingImpl locates each view and hands it to
 * the constructor, which assigns every field exactly once.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.seltevex.recruit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Declares no binding variables, so the only state it adds to ViewDataBinding is the fourteen view
 * references.
 */
public abstract class LayoutListitemAssessmentCandidateBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  /**
   * In LayoutListitemAssessmentCandidateBindingImpl this is mapped slot 1, the view that hosts the
   * included layout_tick layout; the tick's own binding stays private there and is not a field
   * here.
   */
  @NonNull
  public final ConstraintLayout containerDetails;

  @NonNull
  public final AppCompatImageView inviteCandidate;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView moreOptions;

  @NonNull
  public final AppCompatImageView scheduleLive;

  @NonNull
  public final ShimmerFrameLayout shimmerAssessmentName;

  @NonNull
  public final ShimmerFrameLayout shimmerStatus;

  @NonNull
  public final SwipeLayout swipeAcList;

  @NonNull
  public final TextView tvAssessmentLabel;

  @NonNull
  public final TextView tvAssessmentName;

  @NonNull
  public final TextView tvCandidateEmail;

  @NonNull
  public final TextView tvCandidateName;

  @NonNull
  public final TextView tvStatus;

  public LayoutListitemAssessmentCandidateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView civAvatar, ConstraintLayout containerDetails,
      AppCompatImageView inviteCandidate, AppCompatImageView ivAvatar,
      AppCompatImageView moreOptions, AppCompatImageView scheduleLive,
      ShimmerFrameLayout shimmerAssessmentName, ShimmerFrameLayout shimmerStatus,
      SwipeLayout swipeAcList, TextView tvAssessmentLabel, TextView tvAssessmentName,
      TextView tvCandidateEmail, TextView tvCandidateName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.containerDetails = containerDetails;
    this.inviteCandidate = inviteCandidate;
    this.ivAvatar = ivAvatar;
    this.moreOptions = moreOptions;
    this.scheduleLive = scheduleLive;
    this.shimmerAssessmentName = shimmerAssessmentName;
    this.shimmerStatus = shimmerStatus;
    this.swipeAcList = swipeAcList;
    this.tvAssessmentLabel = tvAssessmentLabel;
    this.tvAssessmentName = tvAssessmentName;
    this.tvCandidateEmail = tvCandidateEmail;
    this.tvCandidateName = tvCandidateName;
    this.tvStatus = tvStatus;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added to root; when it is
   * false, root only supplies layout params for the top element. The default component may be
   * null.
   */
  @NonNull
  public static LayoutListitemAssessmentCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemAssessmentCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_listitem_assessment_candidate and returns the binding
    // created for it. The explicit type argument types the result without a cast.
    return ViewDataBinding.<LayoutListitemAssessmentCandidateBinding>inflateInternal(inflater, R.layout.layout_listitem_assessment_candidate, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the top element's layout_ attributes are not resolved against a
   * container and the tree is not attached anywhere.
   */
  @NonNull
  public static LayoutListitemAssessmentCandidateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemAssessmentCandidateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<LayoutListitemAssessmentCandidateBinding>inflateInternal(inflater, R.layout.layout_listitem_assessment_candidate, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout. The view must be that layout's root,
   * because the lookup is keyed by this layout's resource id.
   */
  public static LayoutListitemAssessmentCandidateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListitemAssessmentCandidateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is resolved for layout_listitem_assessment_candidate
    // specifically.
    return (LayoutListitemAssessmentCandidateBinding)bind(component, view, R.layout.layout_listitem_assessment_candidate);
  }
}
