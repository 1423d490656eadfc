/*
 * Gives typed access to the views of the candidate experience layout. Each public final field
 * holds one view from that layout, and two bindable variables, a state and a view model, hold the
 * data a subclass pushes into those views. Every static bind and inflate overload ends in the base
 * class's bind or inflateInternal with this layout's resource, substituting the default binding
 * component when none is given, and casts the result to this type. Subclasses define setState and
 * setViewmodel, and the two getters return whatever those setters last stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceState;
import com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceViewModel;

public abstract class ActivityCandidateExperienceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkboxCurrentlyWorking;

  @NonNull
  public final ConstraintLayout containerAttachment;

  @NonNull
  public final NestedScrollView containerDetails;

  @NonNull
  public final View containerValidationIndicatorCompany;

  @NonNull
  public final View containerValidationIndicatorLocation;

  @NonNull
  public final View containerValidationIndicatorTitle;

  @NonNull
  public final TextInputEditText edTitle;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etExperienceDescription;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View progressLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilExperienceDescription;

  @NonNull
  public final TextInputLayout tilLocation;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final View toolbarCandidateExperience;

  @NonNull
  public final TextView tvAddAttachment;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final Chip tvFilenameChip;

  @NonNull
  public final TextView tvLblTo;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final View view6;

  /**
   * Written by the subclass's setState, which also marks the state dirty and requests a rebind;
   * assigning this field directly would skip both, so no view would update.
   */
  @Bindable
  protected CandidateExperienceState mState;

  /**
   * Stored by setViewmodel and returned by getViewmodel; null until a view model is set.
   */
  @Bindable
  protected CandidateExperienceViewModel mViewmodel;

  /**
   * Each view argument is stored in the field of the same name. The first three arguments go to
   * ViewDataBinding, where _localFieldCount sizes its table of observed fields; the candidate
   * experience subclass passes 0.
   */
  public ActivityCandidateExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, Button btnSubmit, CheckBox checkboxCurrentlyWorking,
      ConstraintLayout containerAttachment, NestedScrollView containerDetails,
      View containerValidationIndicatorCompany, View containerValidationIndicatorLocation,
      View containerValidationIndicatorTitle, TextInputEditText edTitle,
      TextInputEditText etCompanyName, TextInputEditText etExperienceDescription,
      TextInputEditText etLocation, Guideline guideline12, Guideline guidelineStart,
      View progressLayout, TextView textView, TextInputLayout tilCompanyName,
      TextInputLayout tilExperienceDescription, TextInputLayout tilLocation,
      TextInputLayout tilTitle, View toolbarCandidateExperience, TextView tvAddAttachment,
      TextView tvEndDate, Chip tvFilenameChip, TextView tvLblTo, TextView tvStartDate, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnSubmit = btnSubmit;
    this.checkboxCurrentlyWorking = checkboxCurrentlyWorking;
    this.containerAttachment = containerAttachment;
    this.containerDetails = containerDetails;
    this.containerValidationIndicatorCompany = containerValidationIndicatorCompany;
    this.containerValidationIndicatorLocation = containerValidationIndicatorLocation;
    this.containerValidationIndicatorTitle = containerValidationIndicatorTitle;
    this.edTitle = edTitle;
    this.etCompanyName = etCompanyName;
    this.etExperienceDescription = etExperienceDescription;
    this.etLocation = etLocation;
    this.guideline12 = guideline12;
    this.guidelineStart = guidelineStart;
    this.progressLayout = progressLayout;
    this.textView = textView;
    this.tilCompanyName = tilCompanyName;
    this.tilExperienceDescription = tilExperienceDescription;
    this.tilLocation = tilLocation;
    this.tilTitle = tilTitle;
    this.toolbarCandidateExperience = toolbarCandidateExperience;
    this.tvAddAttachment = tvAddAttachment;
    this.tvEndDate = tvEndDate;
    this.tvFilenameChip = tvFilenameChip;
    this.tvLblTo = tvLblTo;
    this.tvStartDate = tvStartDate;
    this.view6 = view6;
  }

  /**
   * Implementations store the state and schedule a rebind so that views computed from it, such as
   * the submit button's enabled flag, are refreshed.
   */
  public abstract void setState(@Nullable CandidateExperienceState state);

  public abstract void setViewmodel(@Nullable CandidateExperienceViewModel viewmodel);

  /**
   * Bind a view to a specific layout.
   *
   * @param view The view to which to bind.
   * @return A new binding instance or null.
   */
  public static ActivityCandidateExperienceBinding bind(@NonNull View view) {
    // Uses the default binding component, which may be null, and goes through the two-argument
    // bind with this layout's resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout to obtain a new binding instance.
   *
   * @param inflater The inflater to use as context used to inflate the view.
   * @param root The root to which the new binding is attached.
   * @param attachToRoot If the new binding should be attached to the root.
   * @return A new instance of ActivityCandidateExperienceBinding.
   */
  @NonNull
  public static ActivityCandidateExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCandidateExperienceBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Passes this layout's resource so the base class builds the binding for it, then narrows the
    // result to this type.
    return (ActivityCandidateExperienceBinding)bind(_bindingComponent, view, R.layout.activity_candidate_experience);
  }

  /**
   * Inflates the layout to obtain a new binding instance.
   *
   * @param inflater The inflater to use as context used to inflate the view.
   * @return A new instance of ActivityCandidateExperienceBinding.
   */
  @NonNull
  public static ActivityCandidateExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCandidateExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null root with attachToRoot false means the caller must add the returned root view to a
    // parent itself.
    return (ActivityCandidateExperienceBinding)inflateInternal(inflater, R.layout.activity_candidate_experience, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCandidateExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root; the returned binding still
    // refers to the layout's own views.
    return (ActivityCandidateExperienceBinding)inflateInternal(inflater, R.layout.activity_candidate_experience, root, attachToRoot, _bindingComponent);
  }

  @Nullable
  public CandidateExperienceState getState() {
    // Null before any setState call, or after setState(null).
    return mState;
  }

  @Nullable
  public CandidateExperienceViewModel getViewmodel() {
    return mViewmodel;
  }
}
