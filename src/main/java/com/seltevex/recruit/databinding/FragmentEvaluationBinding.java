/*
 * Holds typed references to the views of the fragment_evaluation layout and creates bindings for
 * it. The inflate overloads inflate that layout, and the bind overloads attach to a view that is
 * already inflated; the overloads without a component pass DataBindingUtil's default component.
 * The eleven view fields are assigned once in the constructor and never change afterwards.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.seltevex.recruit.R;

public abstract class FragmentEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonEmptyAssignPanel;

  @NonNull
  public final Group groupErrorState;

  @NonNull
  public final Group groupProgressState;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerEvaluationList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvError;

  /**
   * The argument order must match the order in which the subclass passes its mapped views;
   * swapping two of the same type, such as the two groups or the two text views, would still
   * compile but bind the wrong views.
   */
  public FragmentEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonEmptyAssignPanel, Group groupErrorState, Group groupProgressState,
      AppCompatImageView ivEmpty, AppCompatImageView ivError, ShimmerFrameLayout loadingShimmer,
      ProgressBar progressBar, RecyclerView recyclerEvaluationList,
      SwipeRefreshLayout swipeRefresh, TextView tvEmpty, TextView tvError) {
    // _localFieldCount tells the superclass how many observable local fields to track; the
    // evaluation implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEmptyAssignPanel = buttonEmptyAssignPanel;
    this.groupErrorState = groupErrorState;
    this.groupProgressState = groupProgressState;
    this.ivEmpty = ivEmpty;
    this.ivError = ivError;
    this.loadingShimmer = loadingShimmer;
    this.progressBar = progressBar;
    this.recyclerEvaluationList = recyclerEvaluationList;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
    this.tvError = tvError;
  }

  @NonNull
  public static FragmentEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, keeping the caller's parent
    // and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvaluationBinding>inflateInternal(inflater, R.layout.fragment_evaluation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is neither attached nor
    // given layout parameters from a parent.
    return ViewDataBinding.<FragmentEvaluationBinding>inflateInternal(inflater, R.layout.fragment_evaluation, null, false, component);
  }

  public static FragmentEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is done against fragment_evaluation, so the cast holds only for a view inflated
    // from that layout.
    return (FragmentEvaluationBinding)bind(component, view, R.layout.fragment_evaluation);
  }
}
