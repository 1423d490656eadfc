/*
 * Gives typed access to the views of the assessment detail layout: a bar chart, text fields, two
 * constraint groups, a guideline, a recycler for additional details and plain views. The layout
 * declares no view model, so the class holds only final view references, which the constructor
 * receives already resolved. The static inflate overloads create a new binding, and bind attaches
 * to a view that is already inflated. The overloads without a component forward the default
 * binding component.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.seltevex.recruit.R;

public abstract class FragmentAssessmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final BarChart assessmentStatusChart;

  @NonNull
  public final TextView assessmentWindow;

  @NonNull
  public final Group groupChart;

  @NonNull
  public final Group groupNoCandidate;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView jobDescription;

  @NonNull
  public final TextView labelAssessmentWindow;

  @NonNull
  public final View noCandidateLayout;

  @NonNull
  public final TextView noEventMessage;

  @NonNull
  public final TextView noFileText;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView publicLink;

  @NonNull
  public final RecyclerView recyclerviewAdditionalDetail;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view2;

  /**
   * The eighteen views arrive in a fixed order that must match the subclass's call. Swapping two
   * of the same type, such as two TextViews, would still compile but wire the wrong view to the
   * field.
   */
  public FragmentAssessmentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart assessmentStatusChart, TextView assessmentWindow,
      Group groupChart, Group groupNoCandidate, Guideline guideline, TextView jobDescription,
      TextView labelAssessmentWindow, View noCandidateLayout, TextView noEventMessage,
      TextView noFileText, TextView ownerName, TextView publicLink,
      RecyclerView recyclerviewAdditionalDetail, TextView textView12, TextView textView3,
      TextView textView5, TextView textView9, View view2) {
    // The subclass passes 0 here, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentStatusChart = assessmentStatusChart;
    this.assessmentWindow = assessmentWindow;
    this.groupChart = groupChart;
    this.groupNoCandidate = groupNoCandidate;
    this.guideline = guideline;
    this.jobDescription = jobDescription;
    this.labelAssessmentWindow = labelAssessmentWindow;
    this.noCandidateLayout = noCandidateLayout;
    this.noEventMessage = noEventMessage;
    this.noFileText = noFileText;
    this.ownerName = ownerName;
    this.publicLink = publicLink;
    this.recyclerviewAdditionalDetail = recyclerviewAdditionalDetail;
    this.textView12 = textView12;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.view2 = view2;
  }

  @NonNull
  public static FragmentAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the shortest form: no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout params are not applied, and the caller adds the returned
    // view itself.
    return ViewDataBinding.<FragmentAssessmentDetailBinding>inflateInternal(inflater, R.layout.fragment_assessment_detail, null, false, component);
  }

  @NonNull
  public static FragmentAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to root at once; with false, root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssessmentDetailBinding>inflateInternal(inflater, R.layout.fragment_assessment_detail, root, attachToRoot, component);
  }

  public static FragmentAssessmentDetailBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssessmentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id. The cast expects the view to have
    // come from fragment_assessment_detail.
    return (FragmentAssessmentDetailBinding)bind(component, view, R.layout.fragment_assessment_detail);
  }
}
