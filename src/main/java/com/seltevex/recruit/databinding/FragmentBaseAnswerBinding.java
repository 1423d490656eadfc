/*
 * Holds typed references to the views of the base answer layout, such as the question web view,
 * its progress bar, the expand toggle and the attachment chip group, and a bindable
 * BaseQuestionFilesState. The static inflate and bind overloads either inflate
 * R.layout.fragment_base_answer or bind a view already inflated from it. Each uses
 * DataBindingUtil's default component unless a component is given. setState is left abstract, and
 * getState returns mState as last stored.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.seltevex.recruit.R;
import com.seltevex.recruit.base.answer.BaseQuestionFilesState;
import com.seltevex.recruit.utils.widgets.customwebview.CustomWebView;

public abstract class FragmentBaseAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroupAttachments;

  @NonNull
  public final FrameLayout containerAnswerBody;

  @NonNull
  public final RelativeLayout expandLayoutQuestion;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView nestedBaseAnswerScrollview;

  @NonNull
  public final TextView questionExpandToggle;

  @NonNull
  public final ProgressBar questionProgressBar;

  @NonNull
  public final CustomWebView questionWebView;

  /**
   * Bindable state returned by getState; it stays null until set.
   */
  @Bindable
  protected BaseQuestionFilesState mState;

  /**
   * Every view reference is final and assigned once here, so these fields never change for the
   * life of the binding.
   */
  public FragmentBaseAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroupAttachments, FrameLayout containerAnswerBody,
      RelativeLayout expandLayoutQuestion, LinearLayout linearLayout,
      ScrollView nestedBaseAnswerScrollview, TextView questionExpandToggle,
      ProgressBar questionProgressBar, CustomWebView questionWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroupAttachments = chipGroupAttachments;
    this.containerAnswerBody = containerAnswerBody;
    this.expandLayoutQuestion = expandLayoutQuestion;
    this.linearLayout = linearLayout;
    this.nestedBaseAnswerScrollview = nestedBaseAnswerScrollview;
    this.questionExpandToggle = questionExpandToggle;
    this.questionProgressBar = questionProgressBar;
    this.questionWebView = questionWebView;
  }

  public abstract void setState(@Nullable BaseQuestionFilesState state);

  @Nullable
  public BaseQuestionFilesState getState() {
    return mState;
  }

  @NonNull
  public static FragmentBaseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view.
    return ViewDataBinding.<FragmentBaseAnswerBinding>inflateInternal(inflater, R.layout.fragment_base_answer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBaseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseAnswerBinding>inflateInternal(inflater, R.layout.fragment_base_answer, root, attachToRoot, component);
  }

  public static FragmentBaseAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_base_answer.
    return (FragmentBaseAnswerBinding)bind(component, view, R.layout.fragment_base_answer);
  }
}
