/*
 * Holds typed references to the panelist row's views and the factories that create the binding
 * from layout_listitem_panel. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * overloads end in ViewDataBinding.bind, both with the same layout id. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for layout_listitem_panel: a swipeable panelist row with avatar, name and email.
 */
public abstract class LayoutListitemPanelBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout containerDetails;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final SwipeLayout swipePanelList;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive already found in the inflated tree and cast, and the final fields keep them
   * fixed for the binding's life; _localFieldCount tells the superclass how many observed objects
   * to track.
   */
  public LayoutListitemPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView civAvatar, ConstraintLayout containerDetails, AppCompatImageView ivAvatar, SwipeLayout swipePanelList, TextView tvEmail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.containerDetails = containerDetails;
    this.ivAvatar = ivAvatar;
    this.swipePanelList = swipePanelList;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated row is
   * also added to root.
   */
  @NonNull
  public static LayoutListitemPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListitemPanelBinding>inflateInternal(inflater, R.layout.layout_listitem_panel, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row's root layout parameters are not resolved until the caller adds
   * it.
   */
  @NonNull
  public static LayoutListitemPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListitemPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutListitemPanelBinding>inflateInternal(inflater, R.layout.layout_listitem_panel, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static LayoutListitemPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListitemPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutListitemPanelBinding)bind(component, view, R.layout.layout_listitem_panel);
  }
}
