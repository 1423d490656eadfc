/*
 * Holds typed references to the user row's views, among them the swipe container and a layout
 * guideline, plus the factories that inflate layout_listitem_user or attach to a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in ViewDataBinding.bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.seltevex.recruit.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout_listitem_user: a swipeable user row with invite and remove actions.
 */
public abstract class LayoutListitemUserBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout containerDetails;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView icRemove;

  @NonNull
  public final AppCompatImageView inviteCandidate;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final SwipeLayout swipeUserList;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive already found and cast, and the final fields keep them fixed for the
   * binding's life; _localFieldCount is how many observed objects the superclass tracks.
   */
  public LayoutListitemUserBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView civAvatar, ConstraintLayout containerDetails, Guideline guideline4, AppCompatImageView icRemove, AppCompatImageView inviteCandidate, AppCompatImageView ivAvatar, SwipeLayout swipeUserList, TextView tvEmail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.containerDetails = containerDetails;
    this.guideline4 = guideline4;
    this.icRemove = icRemove;
    this.inviteCandidate = inviteCandidate;
    this.ivAvatar = ivAvatar;
    this.swipeUserList = swipeUserList;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view;
   * with true, the view is added to root.
   */
  @NonNull
  public static LayoutListitemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library creates for it.
    return ViewDataBinding.<LayoutListitemUserBinding>inflateInternal(inflater, R.layout.layout_listitem_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters are resolved only when the caller adds the view.
   */
  @NonNull
  public static LayoutListitemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutListitemUserBinding>inflateInternal(inflater, R.layout.layout_listitem_user, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating another.
   */
  public static LayoutListitemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListitemUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutListitemUserBinding)bind(component, view, R.layout.layout_listitem_user);
  }
}
