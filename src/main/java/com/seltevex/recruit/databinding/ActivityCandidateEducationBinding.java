/*
 * Holds a non-null reference to each view of the candidate education form layout, plus two
 * bindable variables: a CandidateEducationState and a CandidateEducationViewModel. The static
 * inflate overloads create the views from R.layout.activity_candidate_education, while bind wraps
 * a hierarchy that already exists. All of them go through ViewDataBinding and use
 * DataBindingUtil's default component when none is given. A subclass supplies the 21 views and
 * implements both setters, while the getters only return the stored fields.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.candidate.detail.profile.education.CandidateEducationState;
import com.seltevex.recruit.app.candidate.detail.profile.education.CandidateEducationViewModel;

/**
 * Abstract, so construction needs a subclass that passes in all 21 views and implements setState
 * and setViewmodel.
 */
public abstract class ActivityCandidateEducationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkboxCurrentlyAttending;

  /**
   * Exposed as a plain View, so callers can change generic properties such as visibility but need
   * a cast for anything type-specific.
   */
  @NonNull
  public final View containerValidationIndicatorDegree;

  @NonNull
  public final View containerValidationIndicatorInstitution;

  @NonNull
  public final TextInputEditText edInstitutionName;

  @NonNull
  public final TextInputEditText etDegreeName;

  @NonNull
  public final TextInputEditText etEducationDescription;

  @NonNull
  public final TextInputEditText etGradeName;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline12;

  /**
   * Also a plain View; like the other fields it is assigned once and never replaced.
   */
  @NonNull
  public final View progressLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextInputLayout tilDegreeName;

  @NonNull
  public final TextInputLayout tilEducationDescription;

  @NonNull
  public final TextInputLayout tilGradeName;

  @NonNull
  public final TextInputLayout tilInstitutionName;

  @NonNull
  public final View toolbarCandidateEducation;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Backing value for getState; null until a subclass stores one.
   */
  @Bindable
  protected CandidateEducationState mState;

  /**
   * Backing value for getViewmodel. It is independent of mState, so either can be set without the
   * other.
   */
  @Bindable
  protected CandidateEducationViewModel mViewmodel;

  /**
   * Forwards the component, root and observed local field count to ViewDataBinding, then stores
   * each view once in a final field.
   */
  public ActivityCandidateEducationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, Button btnSubmit, CheckBox checkboxCurrentlyAttending,
      View containerValidationIndicatorDegree, View containerValidationIndicatorInstitution,
      TextInputEditText edInstitutionName, TextInputEditText etDegreeName,
      TextInputEditText etEducationDescription, TextInputEditText etGradeName, Guideline guideline10,
      Guideline guideline12, View progressLayout, TextView textView, TextView textView10,
      TextInputLayout tilDegreeName, TextInputLayout tilEducationDescription,
      TextInputLayout tilGradeName, TextInputLayout tilInstitutionName, View toolbarCandidateEducation,
      TextView tvEndDate, TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnSubmit = btnSubmit;
    this.checkboxCurrentlyAttending = checkboxCurrentlyAttending;
    this.containerValidationIndicatorDegree = containerValidationIndicatorDegree;
    this.containerValidationIndicatorInstitution = containerValidationIndicatorInstitution;
    this.edInstitutionName = edInstitutionName;
    this.etDegreeName = etDegreeName;
    this.etEducationDescription = etEducationDescription;
    this.etGradeName = etGradeName;
    this.guideline10 = guideline10;
    this.guideline12 = guideline12;
    this.progressLayout = progressLayout;
    this.textView = textView;
    this.textView10 = textView10;
    this.tilDegreeName = tilDegreeName;
    this.tilEducationDescription = tilEducationDescription;
    this.tilGradeName = tilGradeName;
    this.tilInstitutionName = tilInstitutionName;
    this.toolbarCandidateEducation = toolbarCandidateEducation;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  /**
   * How the state is applied is left to the subclass; the one in this document only stores it.
   */
  public abstract void setState(@Nullable CandidateEducationState state);

  /**
   * Returns null until setState has stored a value.
   */
  @Nullable
  public CandidateEducationState getState() {
    return mState;
  }

  /**
   * As with setState, the subclass decides whether anything beyond storing the value happens.
   */
  public abstract void setViewmodel(@Nullable CandidateEducationViewModel viewmodel);

  /**
   * Returns the last stored view model, or null; nothing in this class calls into it.
   */
  @Nullable
  public CandidateEducationViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Delegates with the default component, forwarding root and attachToRoot unchanged.
   */
  @NonNull
  public static ActivityCandidateEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityCandidateEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCandidateEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, and casts the ViewDataBinding that
    // inflateInternal returns to this type.
    return (ActivityCandidateEducationBinding)ViewDataBinding.<ActivityCandidateEducationBinding>inflateInternal(
        inflater, R.layout.activity_candidate_education, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCandidateEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the caller's root and attachToRoot to the same inflation path.
    return (ActivityCandidateEducationBinding)ViewDataBinding.<ActivityCandidateEducationBinding>inflateInternal(
        inflater, R.layout.activity_candidate_education, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated activity_candidate_education hierarchy using the default component,
   * instead of inflating new views.
   */
  public static ActivityCandidateEducationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCandidateEducationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library select the binding for this layout; the result is cast to
    // this type.
    return (ActivityCandidateEducationBinding)ViewDataBinding.bind(component, view, R.layout.activity_candidate_education);
  }
}
