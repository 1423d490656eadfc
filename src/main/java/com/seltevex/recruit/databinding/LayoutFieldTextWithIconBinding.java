/*
 * Exposes the row, icon, separator, error text and field text of layout_field_text_with_icon, and
 * holds three bindable values: icon, click listener and hint. The setters are abstract, so a
 * subclass decides how a value reaches the views; the getters return the stored field at once. The
 * static inflate overloads all end in ViewDataBinding.inflateInternal with this layout's id, and
 * the bind overloads go through ViewDataBinding.bind. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for layout_field_text_with_icon: a tappable row with an icon, a value text, an error text and a separator line.
 */
public abstract class LayoutFieldTextWithIconBinding extends ViewDataBinding {
  /**
   * Holds the value last passed to setIcon; the subclass reads it during a binding pass and puts
   * it on ivIcon.
   */
  @Bindable
  protected Drawable mIcon;

  /**
   * Holds the listener last passed to setListener; the subclass attaches it to container, so a tap
   * anywhere in the row reaches it.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Holds the text last passed to setHint; the subclass applies it to tvField as hint text, not as
   * its text.
   */
  @Bindable
  protected String mHint;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvField;

  /**
   * The subclass fills these from slots 0, 1, 4, 3 and 2 in that order, so container is slot 0 and
   * tvField is slot 2.
   */
  public LayoutFieldTextWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, AppCompatImageView ivIcon, View separator, TextView tvError, TextView tvField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivIcon = ivIcon;
    this.separator = separator;
    this.tvError = tvError;
    this.tvField = tvField;
  }

  /**
   * In the subclass shown, the value is stored at once but reaches ivIcon only on the next binding
   * pass. getIcon can therefore return a drawable that is not yet visible.
   */
  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  /**
   * In the subclass shown, a null listener is also stored and later passed to
   * container.setOnClickListener.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * In the subclass shown, a null hint is passed on to tvField.setHint.
   */
  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static LayoutFieldTextWithIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFieldTextWithIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the row is added to root; otherwise root
    // only provides layout parameters.
    return ViewDataBinding.<LayoutFieldTextWithIconBinding>inflateInternal(inflater, R.layout.layout_field_text_with_icon, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFieldTextWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFieldTextWithIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, leaving the row detached.
    return ViewDataBinding.<LayoutFieldTextWithIconBinding>inflateInternal(inflater, R.layout.layout_field_text_with_icon, null, false, component);
  }

  public static LayoutFieldTextWithIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFieldTextWithIconBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_field_text_with_icon tree, since the layout id picks the
    // binding class before the cast.
    return (LayoutFieldTextWithIconBinding)bind(component, view, R.layout.layout_field_text_with_icon);
  }
}
