/*
 * Holds typed references to the candidate row's views and offers the factories that create or
 * attach the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_listitem_candidates, and every bind overload ends in ViewDataBinding.bind with
 * the same layout. The concrete subclass therefore comes from the library's lookup for that
 * layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.seltevex.recruit.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout_listitem_candidates: a swipeable candidate row (invite action behind, details with the multi-select tick on top).
 */
public abstract class LayoutListitemCandidatesBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout containerDetails;

  @NonNull
  public final AppCompatImageView inviteCandidate;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final SwipeLayout swipeCandidateList;

  @NonNull
  public final TextView tvAddedon;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * Takes views already found in the inflated tree and keeps them in final fields, so each field
   * refers to the same view for the binding's whole life; _localFieldCount is the number of
   * observed objects the superclass tracks.
   */
  public LayoutListitemCandidatesBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView civAvatar, ConstraintLayout containerDetails, AppCompatImageView inviteCandidate, AppCompatImageView ivAvatar, SwipeLayout swipeCandidateList, TextView tvAddedon, TextView tvEmail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.containerDetails = containerDetails;
    this.inviteCandidate = inviteCandidate;
    this.ivAvatar = ivAvatar;
    this.swipeCandidateList = swipeCandidateList;
    this.tvAddedon = tvAddedon;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  /**
   * Inflates with the default component; with attachToRoot false, root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static LayoutListitemCandidatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemCandidatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListitemCandidatesBinding>inflateInternal(inflater, R.layout.layout_listitem_candidates, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListitemCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row's root layout parameters are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemCandidatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutListitemCandidatesBinding>inflateInternal(inflater, R.layout.layout_listitem_candidates, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutListitemCandidatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListitemCandidatesBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutListitemCandidatesBinding)bind(component, view, R.layout.layout_listitem_candidates);
  }
}
