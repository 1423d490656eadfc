/*
 * Holds final references to the views of the fragment_live_section_answer layout, along with one
 * bindable LiveSectionState field. Those views include text and image views, two progress bars, a
 * join container, a guideline and a frame for video. Subclasses implement setState, and the static
 * inflate and bind methods build the concrete binding for that layout.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.answer.sections.live.LiveSectionState;

public abstract class FragmentLiveSectionAnswerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView20;

  @NonNull
  public final TextView attendeesName;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageView12;

  @NonNull
  public final AppCompatImageView ivAttendee;

  @NonNull
  public final AppCompatImageView ivSessionTime;

  @NonNull
  public final AppCompatImageView ivTimezone;

  @NonNull
  public final ConstraintLayout layoutJoinSession;

  @NonNull
  public final ProgressBar liveSectionAnswerProgressBar;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ProgressBar progressBarJoin;

  @NonNull
  public final LinearLayout recordingConsentLayout;

  @NonNull
  public final TextView sessionCount;

  @NonNull
  public final TextView sessionDateDay;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView textNoVideo;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView timeZone;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final FrameLayout videoview;

  @Bindable
  protected LiveSectionState mState;

  /**
   * The subclass looks up the views and passes them in this parameter order. The fields are final,
   * so they stay fixed for the binding's life.
   */
  public FragmentLiveSectionAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView20, TextView attendeesName,
      TextView endTime, Guideline guidelineStart, AppCompatImageView imageView12,
      AppCompatImageView ivAttendee, AppCompatImageView ivSessionTime,
      AppCompatImageView ivTimezone, ConstraintLayout layoutJoinSession,
      ProgressBar liveSectionAnswerProgressBar, ImageView playButton, ProgressBar progressBarJoin,
      LinearLayout recordingConsentLayout, TextView sessionCount, TextView sessionDateDay,
      TextView sessionName, TextView startTime, TextView textNoVideo, TextView textView18,
      TextView textView4, TextView timeZone, TextView tvJoin, FrameLayout videoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView20 = appCompatImageView20;
    this.attendeesName = attendeesName;
    this.endTime = endTime;
    this.guidelineStart = guidelineStart;
    this.imageView12 = imageView12;
    this.ivAttendee = ivAttendee;
    this.ivSessionTime = ivSessionTime;
    this.ivTimezone = ivTimezone;
    this.layoutJoinSession = layoutJoinSession;
    this.liveSectionAnswerProgressBar = liveSectionAnswerProgressBar;
    this.playButton = playButton;
    this.progressBarJoin = progressBarJoin;
    this.recordingConsentLayout = recordingConsentLayout;
    this.sessionCount = sessionCount;
    this.sessionDateDay = sessionDateDay;
    this.sessionName = sessionName;
    this.startTime = startTime;
    this.textNoVideo = textNoVideo;
    this.textView18 = textView18;
    this.textView4 = textView4;
    this.timeZone = timeZone;
    this.tvJoin = tvJoin;
    this.videoview = videoview;
  }

  /**
   * Implemented by the concrete subclass, and a null state is allowed.
   */
  public abstract void setState(@Nullable LiveSectionState state);

  @Nullable
  public LiveSectionState getState() {
    return mState;
  }

  /**
   * Delegates with DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static FragmentLiveSectionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveSectionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. When root is null, nothing is
   * attached.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveSectionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveSectionAnswerBinding>inflateInternal(inflater, R.layout.fragment_live_section_answer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiveSectionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentLiveSectionAnswerBinding>inflateInternal(inflater, R.layout.fragment_live_section_answer, null, false, component);
  }

  /**
   * Binds an existing view of this layout rather than inflating one, using the default component.
   */
  public static FragmentLiveSectionAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveSectionAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the binder pick the concrete binding class for the view.
    return (FragmentLiveSectionAnswerBinding)bind(component, view, R.layout.fragment_live_section_answer);
  }
}
