/*
 * Declares the views of an edit field and its three bindable variables. The views are a
 * ConstraintLayout container, an icon, a field text, an error text and a separator. The icon,
 * click listener and hint are kept in protected fields that the implementation reads while
 * binding, applying them to ivIcon, the container's clicks and tvField's hint. The static inflate
 * and bind methods all resolve through ViewDataBinding for layout_edit_field_icon_with_validator.
 */
package com.seltevex.recruit.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class LayoutEditFieldIconWithValidatorBinding extends ViewDataBinding {
  /**
   * container is also the layout's root view, and it receives the click listener.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final View separator;

  /**
   * No variable drives tvError; callers reach it through this field.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvField;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected String mHint;

  /**
   * The views arrive in the order listed, matching the casts made by the implementation.
   */
  public LayoutEditFieldIconWithValidatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, AppCompatImageView ivIcon, View separator,
      TextView tvError, TextView tvField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivIcon = ivIcon;
    this.separator = separator;
    this.tvError = tvError;
    this.tvField = tvField;
  }

  /**
   * The implementation stores the value and schedules a rebind of the matching view.
   */
  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static LayoutEditFieldIconWithValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEditFieldIconWithValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEditFieldIconWithValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, and both name the same layout
    // resource.
    return ViewDataBinding.<LayoutEditFieldIconWithValidatorBinding>inflateInternal(inflater, R.layout.layout_edit_field_icon_with_validator, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEditFieldIconWithValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditFieldIconWithValidatorBinding>inflateInternal(inflater, R.layout.layout_edit_field_icon_with_validator, null, false, component);
  }

  public static LayoutEditFieldIconWithValidatorBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditFieldIconWithValidatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutEditFieldIconWithValidatorBinding)bind(component, view, R.layout.layout_edit_field_icon_with_validator);
  }
}
