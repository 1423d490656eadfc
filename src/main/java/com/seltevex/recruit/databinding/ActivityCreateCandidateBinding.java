/*
 * Declares the typed view handles and bindable variables for the create-candidate screen, plus
 * static factories that inflate or bind that layout. The constructor fills each public final field
 * once; a concrete subclass calls it with views pulled from the inflated tree, and the fields
 * cannot be reassigned later. The inflate overloads without a component fetch DataBindingUtil's
 * default component and forward. Every inflate overload ends in inflateInternal with
 * R.layout.activity_create_candidate, so the result is the binding registered for that layout.
 * mState and mViewmodel are read through getters, while setting them is left to the subclass.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateState;
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateViewModel;

public abstract class ActivityCreateCandidateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout containerAttachment;

  @NonNull
  public final View containerValidationIndicatorEmail;

  @NonNull
  public final View containerValidationIndicatorExternalId;

  @NonNull
  public final View containerValidationIndicatorName;

  @NonNull
  public final View containerValidationIndicatorPhone;

  @NonNull
  public final TextView etDobId;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etExternalId;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final Group groupAttachment;

  @NonNull
  public final Group groupDob;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guidelineField;

  @NonNull
  public final Guideline guidelineIcon;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivCandidateName;

  @NonNull
  public final AppCompatImageView ivDobId;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivExternalId;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final View progressLayout;

  @NonNull
  public final View separatorAttachment;

  @NonNull
  public final View separatorDob;

  @NonNull
  public final View separatorEmail;

  @NonNull
  public final View separatorExternalId;

  @NonNull
  public final View separatorName;

  @NonNull
  public final View separatorPhone;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilExternalId;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final View toolbarCandidateDetails;

  @NonNull
  public final TextView tvAddResume;

  @NonNull
  public final Chip tvFilenameChip;

  @NonNull
  public final TextView tvSubheader;

  /**
   * Bindable so the variable can be referenced by id; only the subclass's setState writes it, and
   * getState returns it as is, possibly null.
   */
  @Bindable
  protected CreateCandidateState mState;

  /**
   * Same pattern as mState: setViewmodel in the subclass writes it, and getViewmodel reads it back
   * unchanged.
   */
  @Bindable
  protected CreateCandidateViewModel mViewmodel;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass must pass views in
   * exactly this order. Swapping two TextInputEditText arguments would compile yet bind the wrong
   * field. For example, the subclass passes bindings[9], the slot mapped to et_name, as etName.
   */
  public ActivityCreateCandidateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, ConstraintLayout containerAttachment, View containerValidationIndicatorEmail,
      View containerValidationIndicatorExternalId, View containerValidationIndicatorName,
      View containerValidationIndicatorPhone, TextView etDobId, TextInputEditText etEmail,
      TextInputEditText etExternalId, TextInputEditText etName, TextInputEditText etPhone,
      Group groupAttachment, Group groupDob, Guideline guideline11, Guideline guidelineField,
      Guideline guidelineIcon, Guideline guidelineStart, AppCompatImageView ivAttachment,
      AppCompatImageView ivCandidateName, AppCompatImageView ivDobId, AppCompatImageView ivEmail,
      AppCompatImageView ivExternalId, AppCompatImageView ivPhone, View progressLayout,
      View separatorAttachment, View separatorDob, View separatorEmail, View separatorExternalId,
      View separatorName, View separatorPhone, TextInputLayout tilEmail, TextInputLayout tilExternalId,
      TextInputLayout tilName, TextInputLayout tilPhone, View toolbarCandidateDetails, TextView tvAddResume,
      Chip tvFilenameChip, TextView tvSubheader) {
    // Java requires the super call first; _localFieldCount sizes the base class's table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.containerAttachment = containerAttachment;
    this.containerValidationIndicatorEmail = containerValidationIndicatorEmail;
    this.containerValidationIndicatorExternalId = containerValidationIndicatorExternalId;
    this.containerValidationIndicatorName = containerValidationIndicatorName;
    this.containerValidationIndicatorPhone = containerValidationIndicatorPhone;
    this.etDobId = etDobId;
    this.etEmail = etEmail;
    this.etExternalId = etExternalId;
    this.etName = etName;
    this.etPhone = etPhone;
    this.groupAttachment = groupAttachment;
    this.groupDob = groupDob;
    this.guideline11 = guideline11;
    this.guidelineField = guidelineField;
    this.guidelineIcon = guidelineIcon;
    this.guidelineStart = guidelineStart;
    this.ivAttachment = ivAttachment;
    this.ivCandidateName = ivCandidateName;
    this.ivDobId = ivDobId;
    this.ivEmail = ivEmail;
    this.ivExternalId = ivExternalId;
    this.ivPhone = ivPhone;
    this.progressLayout = progressLayout;
    this.separatorAttachment = separatorAttachment;
    this.separatorDob = separatorDob;
    this.separatorEmail = separatorEmail;
    this.separatorExternalId = separatorExternalId;
    this.separatorName = separatorName;
    this.separatorPhone = separatorPhone;
    this.tilEmail = tilEmail;
    this.tilExternalId = tilExternalId;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.toolbarCandidateDetails = toolbarCandidateDetails;
    this.tvAddResume = tvAddResume;
    this.tvFilenameChip = tvFilenameChip;
    this.tvSubheader = tvSubheader;
  }

  /**
   * Implemented by the subclass, which assigns mState; the base class holds only the field and the
   * getter.
   */
  public abstract void setState(@Nullable CreateCandidateState state);

  @Nullable
  public CreateCandidateState getState() {
    return mState;
  }

  public abstract void setViewmodel(@Nullable CreateCandidateViewModel viewmodel);

  @Nullable
  public CreateCandidateViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Delegates with the default component. When attachToRoot is true the inflated view is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCreateCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_create_candidate and returns its binding; the
    // type argument assumes the layout's registered binding is this class or a subclass.
    return ViewDataBinding.<ActivityCreateCandidateBinding>inflateInternal(inflater, R.layout.activity_create_candidate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated detached, with a null root and attachToRoot false in the
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateCandidateBinding>inflateInternal(inflater, R.layout.activity_create_candidate, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityCreateCandidateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateCandidateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for the given layout id; the cast assumes the
    // view came from activity_create_candidate.
    return (ActivityCreateCandidateBinding)bind(component, view, R.layout.activity_create_candidate);
  }
}
