/*
 * Holds typed references to the activity_view_form views: a column that takes one row per answer,
 * the scroll view around the form data and the included toolbar binding. Static inflate overloads
 * inflate R.layout.activity_view_form through ViewDataBinding.inflateInternal, and bind overloads
 * wrap an existing view of that layout. The data binding library chooses the concrete class, and
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

/**
 * Binding for activity_view_form: the toolbar and a scrolling column that receives one row per form answer.
 */
public abstract class ActivityViewFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerFormData;

  @NonNull
  public final NestedScrollView scrollFormData;

  /**
   * A binding object rather than a view, so callers reach toolbar views through its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Only stores the views the subclass found; _localFieldCount is how many observed fields the
   * subclass tracks.
   */
  public ActivityViewFormBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerFormData, NestedScrollView scrollFormData, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFormData = containerFormData;
    this.scrollFormData = scrollFormData;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityViewFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new hierarchy joins root; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityViewFormBinding>inflateInternal(inflater, R.layout.activity_view_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityViewFormBinding>inflateInternal(inflater, R.layout.activity_view_form, null, false, component);
  }

  public static ActivityViewFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_view_form hierarchy, because the lookup
    // is keyed on that layout id.
    return (ActivityViewFormBinding)bind(component, view, R.layout.activity_view_form);
  }
}
