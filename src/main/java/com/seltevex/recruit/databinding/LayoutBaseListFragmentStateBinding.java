/*
 * Declares the list-state panel binding: a message TextView, an icon ImageView and a root
 * ConstraintLayout, plus two bindable values, an icon Drawable and a message String. The setters
 * are abstract, so a subclass decides how setting a value schedules the views to update, while the
 * getters return the stored fields directly. Static inflate and bind methods build instances for
 * the layout_base_list_fragment_state layout, with the short overloads passing the default binding
 * component.
 */
package com.seltevex.recruit.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class LayoutBaseListFragmentStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView imageView19;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the last icon given to setIcon; getIcon returns it as stored and may be null.
   */
  @Bindable
  protected Drawable mIcon;

  /**
   * Holds the last message given to setMessage, null until one is set.
   */
  @Bindable
  protected String mMessage;

  /**
   * Stores the three views found in the layout; _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  public LayoutBaseListFragmentStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView imageView19, ImageView imageView22,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView19 = imageView19;
    this.imageView22 = imageView22;
    this.rootLayout = rootLayout;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static LayoutBaseListFragmentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBaseListFragmentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBaseListFragmentStateBinding>inflateInternal(inflater, R.layout.layout_base_list_fragment_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseListFragmentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBaseListFragmentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<LayoutBaseListFragmentStateBinding>inflateInternal(inflater, R.layout.layout_base_list_fragment_state, null, false, component);
  }

  public static LayoutBaseListFragmentStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseListFragmentStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was inflated from this layout, rather than inflating a new one.
    return (LayoutBaseListFragmentStateBinding)bind(component, view, R.layout.layout_base_list_fragment_state);
  }
}
