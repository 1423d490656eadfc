/*
 * Declares the typed binding for the invitation manager layout, exposing its submit button, its
 * time row views and several included field, toolbar and progress layouts as nested bindings.
 * Three bindable variables, a click listener, a linear progress state and a use case, are held
 * here and read back by getters, while their setters are left to subclasses. Static inflate and
 * bind overloads all go through ViewDataBinding with this layout's resource, and the overloads
 * without a component use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity;
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState;

public abstract class ActivityInvitationManagerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmit;

  /**
   * Each of the five fields of this type is a separate nested binding of the same included layout,
   * so each one has its own variables set independently.
   */
  @NonNull
  public final LayoutFieldTextWithIconBinding containerAssessment;

  @NonNull
  public final LayoutFieldTextWithIconBinding containerAssessmentSection;

  @NonNull
  public final LayoutFieldTextWithIconBinding containerCandidate;

  @NonNull
  public final LayoutFieldTextWithIconBinding containerDate;

  @NonNull
  public final LayoutFieldTextWithIconBinding containerPanel;

  /**
   * Unlike the other containers, the time row is a plain ConstraintLayout, so its start and end
   * time views are exposed directly on this binding.
   */
  @NonNull
  public final ConstraintLayout containerTime;

  @NonNull
  public final LayoutFieldTextWithIconBinding containerTimeZone;

  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final AppCompatImageView ivIconStartTime;

  /**
   * The progress bar is a nested binding for an included layout rather than a ProgressBar view.
   */
  @NonNull
  public final LayoutLinearProgressBinding progressBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeError;

  @NonNull
  public final TextView tvTxtTo;

  /**
   * A single listener variable; the binding's field holds one OnClickListener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Bound state for the linear progress display; null until setProgressState is called.
   */
  @Bindable
  protected InvitationManagerState.LinearProgressState mProgressState;

  @Bindable
  protected InvitationManagerActivity.Companion.USE_CASE mUseCase;

  /**
   * The view parameters follow the field names in alphabetical order, not their order in the
   * layout, so a subclass must pass its array slots in this order.
   */
  public ActivityInvitationManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSubmit, LayoutFieldTextWithIconBinding containerAssessment,
      LayoutFieldTextWithIconBinding containerAssessmentSection,
      LayoutFieldTextWithIconBinding containerCandidate,
      LayoutFieldTextWithIconBinding containerDate, LayoutFieldTextWithIconBinding containerPanel,
      ConstraintLayout containerTime, LayoutFieldTextWithIconBinding containerTimeZone,
      LayoutToolbarBinding containerToolbar, AppCompatImageView ivIconStartTime,
      LayoutLinearProgressBinding progressBar, TextView tvEndTime, TextView tvStartTime,
      TextView tvTimeError, TextView tvTxtTo) {
    // The local field count goes to the base class, which sizes its observer table from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.containerAssessment = containerAssessment;
    this.containerAssessmentSection = containerAssessmentSection;
    this.containerCandidate = containerCandidate;
    this.containerDate = containerDate;
    this.containerPanel = containerPanel;
    this.containerTime = containerTime;
    this.containerTimeZone = containerTimeZone;
    this.containerToolbar = containerToolbar;
    this.ivIconStartTime = ivIconStartTime;
    this.progressBar = progressBar;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTimeError = tvTimeError;
    this.tvTxtTo = tvTxtTo;
  }

  /**
   * Each setter is abstract so the implementing subclass decides how a new value marks bindings as
   * pending; the getters return the last stored value.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setProgressState(
      @Nullable InvitationManagerState.LinearProgressState progressState);

  @Nullable
  public InvitationManagerState.LinearProgressState getProgressState() {
    return mProgressState;
  }

  public abstract void setUseCase(
      @Nullable InvitationManagerActivity.Companion.USE_CASE useCase);

  @Nullable
  public InvitationManagerActivity.Companion.USE_CASE getUseCase() {
    return mUseCase;
  }

  @NonNull
  public static ActivityInvitationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, which inflates and
    // optionally attaches to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ActivityInvitationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityInvitationManagerBinding)ViewDataBinding.<ActivityInvitationManagerBinding>inflateInternal(inflater, R.layout.activity_invitation_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvitationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ActivityInvitationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated view unattached and without layout
    // params from a parent.
    return (ActivityInvitationManagerBinding)ViewDataBinding.<ActivityInvitationManagerBinding>inflateInternal(inflater, R.layout.activity_invitation_manager, null, false, component);
  }

  public static ActivityInvitationManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns a binding for a view already inflated from activity_invitation_manager instead of
    // inflating a new one.
    return (ActivityInvitationManagerBinding)bind(component, view, R.layout.activity_invitation_manager);
  }
}
