/*
 * Holds typed references to every id-bearing view of the fragment_evaluate layout: buttons, text
 * fields, containers, groups, a RecyclerView and a progress bar. It also holds an included
 * progress layout, reached through its own binding, and a bindable EvaluationState property.
 * Callers get an instance through the inflate or bind overloads, which end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. They then supply
 * state through setState, and how that state is applied is left to the concrete subclass.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.evaluation.evaluate.EvaluationState;

public abstract class FragmentEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomsheetEvaluation;

  @NonNull
  public final Button buttonAddComment;

  @NonNull
  public final Button buttonContactSupport;

  @NonNull
  public final Button buttonEvaluate;

  @NonNull
  public final Button buttonOnHold;

  @NonNull
  public final Button buttonReject;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final Button buttonSelect;

  @NonNull
  public final Button buttonShowForm;

  @NonNull
  public final ConstraintLayout containerCheckingFailure;

  @NonNull
  public final ConstraintLayout containerError;

  @NonNull
  public final ConstraintLayout containerEvaluation;

  @NonNull
  public final NestedScrollView containerRecyclerParameters;

  @NonNull
  public final View dividerTotalBottom;

  @NonNull
  public final View dividerTotalTop;

  @NonNull
  public final EditText etEvaluationComments;

  /**
   * A ConstraintLayout Group, like groupScore below, applies its visibility to every view it
   * references, so those views show or hide together rather than one by one.
   */
  @NonNull
  public final Group groupParametersHeader;

  @NonNull
  public final Group groupScore;

  @NonNull
  public final TextView headerCheckMessage;

  @NonNull
  public final Button headerCheckRetry;

  @NonNull
  public final ConstraintLayout headerEvaluate;

  @NonNull
  public final AppCompatImageView ivCloseEvaluation;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final TextView labelEvaluate;

  /**
   * This is the binding of an included layout rather than a view, so the views inside it are
   * reached through this object instead of through fields here.
   */
  @NonNull
  public final LayoutLinearProgressBinding layoutProgress;

  @NonNull
  public final ProgressBar linearProgressBar;

  @NonNull
  public final RecyclerView recyclerParameters;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvCurrentAggregateScore;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvLabelAverage;

  @NonNull
  public final TextView tvLabelParameter;

  @NonNull
  public final TextView tvLabelSlash;

  @NonNull
  public final TextView tvLabelTotal;

  @NonNull
  public final TextView tvTotalAggregateScore;

  @Bindable
  protected EvaluationState mState;

  /**
   * Parameters follow the field names in alphabetical order, not the layout's view order, so a
   * caller must pass all 35 references in exactly this sequence. Swapping two views of the same
   * type, such as two Buttons, still compiles and binds the wrong view to the field.
   */
  public FragmentEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomsheetEvaluation, Button buttonAddComment, Button buttonContactSupport,
      Button buttonEvaluate, Button buttonOnHold, Button buttonReject, Button buttonRetry,
      Button buttonSelect, Button buttonShowForm, ConstraintLayout containerCheckingFailure,
      ConstraintLayout containerError, ConstraintLayout containerEvaluation,
      NestedScrollView containerRecyclerParameters, View dividerTotalBottom, View dividerTotalTop,
      EditText etEvaluationComments, Group groupParametersHeader, Group groupScore,
      TextView headerCheckMessage, Button headerCheckRetry, ConstraintLayout headerEvaluate,
      AppCompatImageView ivCloseEvaluation, AppCompatImageView ivError, TextView labelEvaluate,
      LayoutLinearProgressBinding layoutProgress, ProgressBar linearProgressBar,
      RecyclerView recyclerParameters, TextView tvAverage, TextView tvCurrentAggregateScore,
      TextView tvErrorMessage, TextView tvLabelAverage, TextView tvLabelParameter,
      TextView tvLabelSlash, TextView tvLabelTotal, TextView tvTotalAggregateScore) {
    // _localFieldCount tells the base class how many observable slots the subclass will register
    // for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetEvaluation = bottomsheetEvaluation;
    this.buttonAddComment = buttonAddComment;
    this.buttonContactSupport = buttonContactSupport;
    this.buttonEvaluate = buttonEvaluate;
    this.buttonOnHold = buttonOnHold;
    this.buttonReject = buttonReject;
    this.buttonRetry = buttonRetry;
    this.buttonSelect = buttonSelect;
    this.buttonShowForm = buttonShowForm;
    this.containerCheckingFailure = containerCheckingFailure;
    this.containerError = containerError;
    this.containerEvaluation = containerEvaluation;
    this.containerRecyclerParameters = containerRecyclerParameters;
    this.dividerTotalBottom = dividerTotalBottom;
    this.dividerTotalTop = dividerTotalTop;
    this.etEvaluationComments = etEvaluationComments;
    this.groupParametersHeader = groupParametersHeader;
    this.groupScore = groupScore;
    this.headerCheckMessage = headerCheckMessage;
    this.headerCheckRetry = headerCheckRetry;
    this.headerEvaluate = headerEvaluate;
    this.ivCloseEvaluation = ivCloseEvaluation;
    this.ivError = ivError;
    this.labelEvaluate = labelEvaluate;
    this.layoutProgress = layoutProgress;
    this.linearProgressBar = linearProgressBar;
    this.recyclerParameters = recyclerParameters;
    this.tvAverage = tvAverage;
    this.tvCurrentAggregateScore = tvCurrentAggregateScore;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLabelAverage = tvLabelAverage;
    this.tvLabelParameter = tvLabelParameter;
    this.tvLabelSlash = tvLabelSlash;
    this.tvLabelTotal = tvLabelTotal;
    this.tvTotalAggregateScore = tvTotalAggregateScore;
  }

  /**
   * Returns the field directly with no lock, and the result is null until a state is stored.
   */
  @Nullable
  public EvaluationState getState() {
    return mState;
  }

  /**
   * This method is abstract, so the concrete binding decides how a new state is stored and applied
   * to the views. Null is an allowed argument.
   */
  public abstract void setState(@Nullable EvaluationState state);

  @NonNull
  public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a root is given, its layout params are applied to the inflated view even if
    // attachToRoot is false, so the XML width and height take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvaluateBinding>inflateInternal(inflater, R.layout.fragment_evaluate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's XML layout params are not applied, and the tree is
    // returned unattached.
    return ViewDataBinding.<FragmentEvaluateBinding>inflateInternal(inflater, R.layout.fragment_evaluate, null, false, component);
  }

  public static FragmentEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from fragment_evaluate, because the layout id
    // passed here picks which binding is built.
    return (FragmentEvaluateBinding)bind(component, view, R.layout.fragment_evaluate);
  }
}
