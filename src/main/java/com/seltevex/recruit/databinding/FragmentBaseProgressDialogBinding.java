/*
 * Abstract binding for the fragment_base_progress_dialog layout that only gives typed access to
 * its views. It declares no bindable variable, so nothing is pushed into the views by binding;
 * callers set text, visibility and listeners on the public fields themselves. The constructor
 * takes each view in a fixed order and stores it in a final field. The static inflate and bind
 * overloads all resolve to this layout id. The shorter forms use DataBindingUtil's default
 * component.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class FragmentBaseProgressDialogBinding extends ViewDataBinding {
  /**
   * The three buttons are separate fields, so each can be shown, hidden or given a listener on its
   * own.
   */
  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonNeutral;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final ConstraintLayout containerDialogBody;

  /**
   * Guidelines are exposed like other views, so their positions can be read or changed through
   * these fields.
   */
  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A TextSwitcher swaps between child views when its text changes, unlike the plain TextView
   * fields below.
   */
  @NonNull
  public final TextSwitcher tsMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments must arrive in the same order as the fields. A subclass that passes them in
   * a different order puts views in the wrong fields, and no error is raised while the types still
   * match.
   */
  public FragmentBaseProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonNegative, Button buttonNeutral, Button buttonPositive,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout3, FrameLayout containerBody,
      ConstraintLayout containerDialogBody, Guideline guideline13, Guideline guideline14,
      AppCompatImageView ivResult, ProgressBar progressBar, TextSwitcher tsMessage, TextView tvMessage,
      TextView tvProgress, TextView tvResult, TextView tvTitle) {
    // The local field count is forwarded to ViewDataBinding, which uses it to size its list of
    // watched fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonNeutral = buttonNeutral;
    this.buttonPositive = buttonPositive;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.containerBody = containerBody;
    this.containerDialogBody = containerDialogBody;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.ivResult = ivResult;
    this.progressBar = progressBar;
    this.tsMessage = tsMessage;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentBaseProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the dialog root starts detached.
    return ViewDataBinding.<FragmentBaseProgressDialogBinding>inflateInternal(inflater, R.layout.fragment_base_progress_dialog, null, false, component);
  }

  @NonNull
  public static FragmentBaseProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the root is added to the given parent while it is inflated.
    return ViewDataBinding.<FragmentBaseProgressDialogBinding>inflateInternal(inflater, R.layout.fragment_base_progress_dialog, root, attachToRoot, component);
  }

  public static FragmentBaseProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseProgressDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of a fragment_base_progress_dialog inflation.
    return (FragmentBaseProgressDialogBinding)bind(component, view, R.layout.fragment_base_progress_dialog);
  }
}
