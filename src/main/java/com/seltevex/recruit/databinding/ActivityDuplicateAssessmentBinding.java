/*
 * Gives typed access to the views of R.layout.activity_duplicate_assessment and to its one bound
 * variable, a DuplicateAssessmentState. Every inflate overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and that overload asks
 * ViewDataBinding.inflateInternal for this layout. bind does the same for a view that is already
 * inflated. The subclass ActivityDuplicateAssessmentBindingImpl supplies the views through the
 * constructor and implements setState, which writes mState; getState reads it back.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.assessment.actions.duplicateassessment.DuplicateAssessmentState;

/**
 * Binding for activity_duplicate_assessment: title and reference id fields, the sections that will be copied and the duplicate button.
 */
public abstract class ActivityDuplicateAssessmentBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setState and may be null. The subclass reads it when it rebinds
   * and treats null as not loading with no message.
   */
  @Bindable
  protected DuplicateAssessmentState mState;

  @NonNull
  public final Button btnDuplicate;

  @NonNull
  public final TextInputEditText etAssessmentExternalId;

  @NonNull
  public final TextInputEditText etAssessmentTitle;

  /**
   * A nested binding for the included toolbar layout, not a view; its bindings run as part of this
   * binding's pass.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView noItemText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView sectionRecyclerView;

  @NonNull
  public final TextInputLayout tilAssessmentExternalId;

  @NonNull
  public final TextInputLayout tilAssessmentTitle;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvOriginalAssessment;

  /**
   * Views arrive in the order of this parameter list. _localFieldCount is how many child objects
   * the binding observes; the subclass passes one, for the toolbar.
   */
  public ActivityDuplicateAssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDuplicate, TextInputEditText etAssessmentExternalId, TextInputEditText etAssessmentTitle, LayoutToolbarBinding layoutToolbar, TextView noItemText, ProgressBar progressBar, RecyclerView sectionRecyclerView, TextInputLayout tilAssessmentExternalId, TextInputLayout tilAssessmentTitle, TextView tvErrorTitle, TextView tvOriginalAssessment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDuplicate = btnDuplicate;
    this.etAssessmentExternalId = etAssessmentExternalId;
    this.etAssessmentTitle = etAssessmentTitle;
    this.layoutToolbar = layoutToolbar;
    this.noItemText = noItemText;
    this.progressBar = progressBar;
    this.sectionRecyclerView = sectionRecyclerView;
    this.tilAssessmentExternalId = tilAssessmentExternalId;
    this.tilAssessmentTitle = tilAssessmentTitle;
    this.tvErrorTitle = tvErrorTitle;
    this.tvOriginalAssessment = tvOriginalAssessment;
  }

  /**
   * Implemented by the subclass, which stores the state and schedules a rebind rather than
   * updating the views at once.
   */
  public abstract void setState(@Nullable DuplicateAssessmentState state);

  @Nullable
  public DuplicateAssessmentState getState() {
    return mState;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated root is added to it.
   */
  @NonNull
  public static ActivityDuplicateAssessmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDuplicateAssessmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDuplicateAssessmentBinding>inflateInternal(inflater, R.layout.activity_duplicate_assessment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDuplicateAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @Deprecated
  @NonNull
  public static ActivityDuplicateAssessmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDuplicateAssessmentBinding>inflateInternal(inflater, R.layout.activity_duplicate_assessment, null, false, component);
  }

  public static ActivityDuplicateAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_duplicate_assessment; the result is cast to this type.
   */
  @Deprecated
  public static ActivityDuplicateAssessmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDuplicateAssessmentBinding)bind(component, view, R.layout.activity_duplicate_assessment);
  }
}
