/*
 * Declares the views of the duplicate-assessment dialog layout and its one bindable variable, a
 * DuplicateAssessmentState, so callers can use them through this abstract type. The static inflate
 * and bind methods funnel into ViewDataBinding, which builds the binding for
 * layout_duplicate_assessment_dailog. That implementation supplies setState and the logic that
 * turns the state into visibility and text. Callers inflate or bind first, then call setState;
 * getState returns whatever was last set.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.assessment.actions.duplicateassessment.DuplicateAssessmentState;

public abstract class LayoutDuplicateAssessmentDailogBinding extends ViewDataBinding {
  /**
   * Each public final field is a view from the layout, assigned once in the constructor and marked
   * non-null.
   */
  @NonNull
  public final TextInputLayout assessmentReferenceId;

  @NonNull
  public final TextInputLayout assessmentTitle;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView duplicatingAssessmentTitle;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * The implementation shows or hides this view from the state's showMessage flag and puts the
   * state's message in it.
   */
  @NonNull
  public final TextView noItemText;

  /**
   * The implementation shows this view while the state reports loading.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The implementation hides this list with INVISIBLE while loading and shows it otherwise.
   */
  @NonNull
  public final RecyclerView sectionRecyclerView;

  @NonNull
  public final View separatorAssessmentTitle;

  @NonNull
  public final View separatorReference;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected DuplicateAssessmentState mState;

  /**
   * _localFieldCount is the number of observable fields the implementation watches; the
   * implementation passes 0.
   */
  public LayoutDuplicateAssessmentDailogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout assessmentReferenceId,
      TextInputLayout assessmentTitle, TextView cancelButton, TextView createButton,
      TextView dialogTitle, TextView duplicatingAssessmentTitle, TextInputEditText etPhone,
      Guideline guideline4, Guideline guideline5, TextView noItemText, ProgressBar progressBar,
      RecyclerView sectionRecyclerView, View separatorAssessmentTitle, View separatorReference,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentReferenceId = assessmentReferenceId;
    this.assessmentTitle = assessmentTitle;
    this.cancelButton = cancelButton;
    this.createButton = createButton;
    this.dialogTitle = dialogTitle;
    this.duplicatingAssessmentTitle = duplicatingAssessmentTitle;
    this.etPhone = etPhone;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.noItemText = noItemText;
    this.progressBar = progressBar;
    this.sectionRecyclerView = sectionRecyclerView;
    this.separatorAssessmentTitle = separatorAssessmentTitle;
    this.separatorReference = separatorReference;
    this.textView4 = textView4;
  }

  /**
   * The implementation stores the state, marks it dirty and schedules a rebind.
   */
  public abstract void setState(@Nullable DuplicateAssessmentState state);

  @Nullable
  public DuplicateAssessmentState getState() {
    // Returns null until setState is first called.
    return mState;
  }

  @NonNull
  public static LayoutDuplicateAssessmentDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDuplicateAssessmentDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which passes a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDuplicateAssessmentDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it; with
    // attachToRoot true the view is added to root.
    return ViewDataBinding.<LayoutDuplicateAssessmentDailogBinding>inflateInternal(inflater, R.layout.layout_duplicate_assessment_dailog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutDuplicateAssessmentDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDuplicateAssessmentDailogBinding>inflateInternal(inflater, R.layout.layout_duplicate_assessment_dailog, null, false, component);
  }

  /**
   * Expects a view already inflated from this same layout resource.
   */
  public static LayoutDuplicateAssessmentDailogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDuplicateAssessmentDailogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout id.
    return (LayoutDuplicateAssessmentDailogBinding)bind(component, view, R.layout.layout_duplicate_assessment_dailog);
  }
}
