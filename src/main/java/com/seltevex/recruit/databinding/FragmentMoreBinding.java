/*
 * Abstract base for the "more" screen layout. It exposes the menu rows, icons, labels, the
 * container and the included toolbar binding as public final fields. It declares no bindable
 * variables. Every inflate and bind factory resolves through ViewDataBinding with
 * R.layout.fragment_more, and the overloads without a component fall back to the default binding
 * component.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountSetting;

  @NonNull
  public final LinearLayout changePermission;

  @NonNull
  public final ImageView changePermissionIcon;

  @NonNull
  public final LinearLayout changeRole;

  @NonNull
  public final ConstraintLayout containerMore;

  /**
   * Nested binding for the included toolbar layout rather than a view; reach its root view through
   * getRoot().
   */
  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView ivChangeRole;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout raiseATicket;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * The subclass passes these arguments from its bindings array in this parameter order, which
   * differs from the slot order.
   */
  public FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountSetting, LinearLayout changePermission, ImageView changePermissionIcon,
      LinearLayout changeRole, ConstraintLayout containerMore, LayoutToolbarBinding containerToolbar,
      LinearLayout help, ImageView imageView11, ImageView ivChangeRole, LinearLayout logout,
      LinearLayout privacyPolicy, LinearLayout raiseATicket, TextView textView20,
      TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSetting = accountSetting;
    this.changePermission = changePermission;
    this.changePermissionIcon = changePermissionIcon;
    this.changeRole = changeRole;
    this.containerMore = containerMore;
    this.containerToolbar = containerToolbar;
    this.help = help;
    this.imageView11 = imageView11;
    this.ivChangeRole = ivChangeRole;
    this.logout = logout;
    this.privacyPolicy = privacyPolicy;
    this.raiseATicket = raiseATicket;
    this.textView20 = textView20;
    this.tvAppVersion = tvAppVersion;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree that is not attached to any parent.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_more, casting the result to this type.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
