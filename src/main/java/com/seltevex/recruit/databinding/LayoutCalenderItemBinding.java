/*
 * Declares the binding for one calendar item row: a time TextView, a description TextView, a round
 * icon TextView and a Guideline. It has no bindable variables, so it only hands these views to the
 * caller. Static inflate and bind methods create it for the layout_calender_item layout, and the
 * short overloads fall through to the longer ones with the default binding component.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class LayoutCalenderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView calendarDescription;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView roundIcon;

  @NonNull
  public final TextView time;

  /**
   * Keeps references to the four views so callers can set them directly; the constructor only
   * assigns them.
   */
  public LayoutCalenderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calendarDescription, Guideline guideline3, TextView roundIcon, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarDescription = calendarDescription;
    this.guideline3 = guideline3;
    this.roundIcon = roundIcon;
    this.time = time;
  }

  @NonNull
  public static LayoutCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the form with an explicit component is marked
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCalenderItemBinding>inflateInternal(inflater, R.layout.layout_calender_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCalenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and never attached, so layout parameters from a container are not
    // applied.
    return ViewDataBinding.<LayoutCalenderItemBinding>inflateInternal(inflater, R.layout.layout_calender_item, null, false, component);
  }

  public static LayoutCalenderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCalenderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (LayoutCalenderItemBinding)bind(component, view, R.layout.layout_calender_item);
  }
}
