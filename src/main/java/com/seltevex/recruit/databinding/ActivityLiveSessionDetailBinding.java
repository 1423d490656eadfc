/*
 * Declares the typed handle for the live session detail layout. Public final fields give direct
 * access to each view with an id, and a protected mState holds the single bindable variable.
 * Static inflate and bind methods create an instance for that layout, and subclasses supply
 * setState.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailState;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityLiveSessionDetailBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is annotated non-null, so callers use
   * them without checks once inflate or bind has returned.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView20;

  @NonNull
  public final RecyclerView attendeesListRv;

  @NonNull
  public final TextView btnEvaluate;

  @NonNull
  public final TextView btnJoinSession;

  @NonNull
  public final FrameLayout containerBottomsheet;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together. Changing
   * one of these three groups shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group containerGroup;

  @NonNull
  public final Group doneGone;

  @NonNull
  public final Group doneVisible;

  @NonNull
  public final TextView evaluations;

  @NonNull
  public final RecyclerView evaluationsListRecyclerView;

  /**
   * Guidelines are invisible anchors for constraints. They are kept here only as references and
   * draw nothing.
   */
  @NonNull
  public final Guideline guidelineField;

  @NonNull
  public final Guideline guidelineIcon;

  @NonNull
  public final AppCompatImageView ivAssessment;

  @NonNull
  public final CircleImageView ivAttendeeProfile;

  @NonNull
  public final AppCompatImageView ivLiveSessionTime;

  @NonNull
  public final AppCompatImageView ivPanel;

  @NonNull
  public final AppCompatImageView ivSection;

  @NonNull
  public final AppCompatImageView ivSessionId;

  @NonNull
  public final AppCompatImageView ivWhere;

  @NonNull
  public final ConstraintLayout layoutJoinSession;

  @NonNull
  public final ConstraintLayout layoutRootAction;

  @NonNull
  public final TextView liveSessionDesc;

  @NonNull
  public final TextView liveSessionInfo;

  @NonNull
  public final CoordinatorLayout parentContainer;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final ProgressBar progressBarEvaluation;

  @NonNull
  public final ProgressBar progressBarJoinSession;

  @NonNull
  public final ProgressBar progressBarLiveSessionDetail;

  @NonNull
  public final LinearLayout recordingConsentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textNoVideo;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewCandidateId;

  @NonNull
  public final TextView timeZone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCandidateEmail;

  @NonNull
  public final TextView tvCandidateName;

  @NonNull
  public final TextView tvDetailAssessmentExternalId;

  @NonNull
  public final TextView tvDetailAssessmentName;

  @NonNull
  public final TextView tvDetailWhere;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSessionId;

  @NonNull
  public final FrameLayout videoview;

  /**
   * ExoPlayer's PlayerView, which shows video from whatever player is attached to it. Nothing here
   * attaches a player.
   */
  @NonNull
  public final PlayerView videoviewPlay;

  @NonNull
  public final View viewLightGrey;

  /**
   * Backing field for the bindable state, which getState returns. Nothing in this class assigns
   * it, so it stays null until a subclass does.
   */
  @Bindable
  protected LiveSessionDetailState mState;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then stores
   * each view in the field of the same name. Callers must pass the views in exactly this parameter
   * order, because every argument of the same type is interchangeable to the compiler.
   */
  public ActivityLiveSessionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView20, RecyclerView attendeesListRv,
      TextView btnEvaluate, TextView btnJoinSession, FrameLayout containerBottomsheet,
      Group containerGroup, Group doneGone, Group doneVisible, TextView evaluations,
      RecyclerView evaluationsListRecyclerView, Guideline guidelineField, Guideline guidelineIcon,
      AppCompatImageView ivAssessment, CircleImageView ivAttendeeProfile,
      AppCompatImageView ivLiveSessionTime, AppCompatImageView ivPanel, AppCompatImageView ivSection,
      AppCompatImageView ivSessionId, AppCompatImageView ivWhere,
      ConstraintLayout layoutJoinSession, ConstraintLayout layoutRootAction, TextView liveSessionDesc,
      TextView liveSessionInfo, CoordinatorLayout parentContainer, AppCompatImageView playButton,
      ProgressBar progressBarEvaluation, ProgressBar progressBarJoinSession,
      ProgressBar progressBarLiveSessionDetail, LinearLayout recordingConsentLayout,
      ScrollView scrollView, TextView textNoVideo, TextView textView4, TextView textViewCandidateId,
      TextView timeZone, Toolbar toolbar, TextView tvCandidateEmail, TextView tvCandidateName,
      TextView tvDetailAssessmentExternalId, TextView tvDetailAssessmentName,
      TextView tvDetailWhere, TextView tvSection, TextView tvSessionId, FrameLayout videoview,
      PlayerView videoviewPlay, View viewLightGrey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView20 = appCompatImageView20;
    this.attendeesListRv = attendeesListRv;
    this.btnEvaluate = btnEvaluate;
    this.btnJoinSession = btnJoinSession;
    this.containerBottomsheet = containerBottomsheet;
    this.containerGroup = containerGroup;
    this.doneGone = doneGone;
    this.doneVisible = doneVisible;
    this.evaluations = evaluations;
    this.evaluationsListRecyclerView = evaluationsListRecyclerView;
    this.guidelineField = guidelineField;
    this.guidelineIcon = guidelineIcon;
    this.ivAssessment = ivAssessment;
    this.ivAttendeeProfile = ivAttendeeProfile;
    this.ivLiveSessionTime = ivLiveSessionTime;
    this.ivPanel = ivPanel;
    this.ivSection = ivSection;
    this.ivSessionId = ivSessionId;
    this.ivWhere = ivWhere;
    this.layoutJoinSession = layoutJoinSession;
    this.layoutRootAction = layoutRootAction;
    this.liveSessionDesc = liveSessionDesc;
    this.liveSessionInfo = liveSessionInfo;
    this.parentContainer = parentContainer;
    this.playButton = playButton;
    this.progressBarEvaluation = progressBarEvaluation;
    this.progressBarJoinSession = progressBarJoinSession;
    this.progressBarLiveSessionDetail = progressBarLiveSessionDetail;
    this.recordingConsentLayout = recordingConsentLayout;
    this.scrollView = scrollView;
    this.textNoVideo = textNoVideo;
    this.textView4 = textView4;
    this.textViewCandidateId = textViewCandidateId;
    this.timeZone = timeZone;
    this.toolbar = toolbar;
    this.tvCandidateEmail = tvCandidateEmail;
    this.tvCandidateName = tvCandidateName;
    this.tvDetailAssessmentExternalId = tvDetailAssessmentExternalId;
    this.tvDetailAssessmentName = tvDetailAssessmentName;
    this.tvDetailWhere = tvDetailWhere;
    this.tvSection = tvSection;
    this.tvSessionId = tvSessionId;
    this.videoview = videoview;
    this.videoviewPlay = videoviewPlay;
    this.viewLightGrey = viewLightGrey;
  }

  /**
   * Left to the concrete binding. It must accept a null state.
   */
  public abstract void setState(@Nullable LiveSessionDetailState state);

  @Nullable
  public LiveSessionDetailState getState() {
    return mState;
  }

  /**
   * Inflates a detached tree, using the default component currently set on DataBindingUtil.
   */
  @NonNull
  public static ActivityLiveSessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false to inflateInternal, so the returned root has no
   * parent. The component is typed only as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveSessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveSessionDetailBinding>inflateInternal(inflater, R.layout.activity_live_session_detail, null, false, component);
  }

  /**
   * When root is given, it supplies layout params for the new tree. If attachToRoot is true, the
   * tree is also added to root.
   */
  @NonNull
  public static ActivityLiveSessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveSessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveSessionDetailBinding>inflateInternal(inflater, R.layout.activity_live_session_detail, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static ActivityLiveSessionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks ViewDataBinding to build the binding for this layout id over the given view, then casts
   * the result. The view should come from this layout for the cast to hold.
   */
  @Deprecated
  public static ActivityLiveSessionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveSessionDetailBinding)bind(component, view, R.layout.activity_live_session_detail);
  }
}
