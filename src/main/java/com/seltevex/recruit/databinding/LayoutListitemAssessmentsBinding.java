/*
 * Exposes the ten views of the assessments list-item layout as typed public fields, with static
 * factories that inflate layout_listitem_assessments or bind a view already inflated from it. The
 * overloads without a component argument forward to the deprecated ones with DataBindingUtil's
 * default component. Those in turn call ViewDataBinding.inflateInternal or the static bind with
 * this layout's resource id. LayoutListitemAssessmentsBindingImpl finds each view by id and passes
 * it to the constructor, which assigns every field exactly once.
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
import com.seltevex.recruit.R;

/**
 * Holds no binding variables; beyond ViewDataBinding it carries only view references.
 */
public abstract class LayoutListitemAssessmentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView assessmentEndDate;

  @NonNull
  public final TextView assessmentId;

  @NonNull
  public final TextView assessmentName;

  @NonNull
  public final TextView assessmentStatus;

  /**
   * Unlike the candidate item's container, this one is found by id (slot 5 in
   * LayoutListitemAssessmentsBindingImpl) and hosts no included layout.
   */
  @NonNull
  public final ConstraintLayout containerDetails;

  @NonNull
  public final AppCompatImageView duplicateAssessment;

  @NonNull
  public final TextView labelAddedon;

  @NonNull
  public final AppCompatImageView remindCandidates;

  @NonNull
  public final AppCompatImageView remindPanel;

  @NonNull
  public final SwipeLayout swipeAssessmentList;

  /**
   * The view parameters are in alphabetical order of field name, so
   * LayoutListitemAssessmentsBindingImpl passes its slots out of order. Slot 10 comes first as
   * assessmentEndDate, and slot 1 comes last as swipeAssessmentList.
   */
  public LayoutListitemAssessmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView assessmentEndDate, TextView assessmentId,
      TextView assessmentName, TextView assessmentStatus, ConstraintLayout containerDetails,
      AppCompatImageView duplicateAssessment, TextView labelAddedon,
      AppCompatImageView remindCandidates, AppCompatImageView remindPanel,
      SwipeLayout swipeAssessmentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentEndDate = assessmentEndDate;
    this.assessmentId = assessmentId;
    this.assessmentName = assessmentName;
    this.assessmentStatus = assessmentStatus;
    this.containerDetails = containerDetails;
    this.duplicateAssessment = duplicateAssessment;
    this.labelAddedon = labelAddedon;
    this.remindCandidates = remindCandidates;
    this.remindPanel = remindPanel;
    this.swipeAssessmentList = swipeAssessmentList;
  }

  /**
   * With attachToRoot true and a non-null root, the tree is added to root; otherwise root only
   * supplies layout params for the top element.
   */
  @NonNull
  public static LayoutListitemAssessmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemAssessmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_listitem_assessments and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<LayoutListitemAssessmentsBinding>inflateInternal(inflater, R.layout.layout_listitem_assessments, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the tree is not attached and the top element's layout_ attributes are
   * not resolved against a container.
   */
  @NonNull
  public static LayoutListitemAssessmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemAssessmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutListitemAssessmentsBinding>inflateInternal(inflater, R.layout.layout_listitem_assessments, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from layout_listitem_assessments, because the
   * lookup is keyed by that resource id.
   */
  public static LayoutListitemAssessmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListitemAssessmentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is resolved for this layout's id.
    return (LayoutListitemAssessmentsBinding)bind(component, view, R.layout.layout_listitem_assessments);
  }
}
