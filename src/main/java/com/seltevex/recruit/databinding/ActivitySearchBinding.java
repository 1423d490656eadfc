/*
 * Holds typed references to the views of the activity_search layout and gives static ways to
 * obtain them. The inflate overloads inflate R.layout.activity_search through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * that layout. Either way the data binding library picks the concrete binding class and the result
 * is cast to this type, and overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

/**
 * Binding for activity_search: the search toolbar on top of the container that holds the picking list.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final LayoutToolbarSearchBinding containerToolbar;

  /**
   * Only stores the views that the subclass located in the inflated hierarchy; _localFieldCount
   * tells the base class how many observed fields the subclass tracks.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerFragment, LayoutToolbarSearchBinding containerToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
    this.containerToolbar = containerToolbar;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new hierarchy is added to root; with
    // attachToRoot false, root only supplies layout parameters for the new root view.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a hierarchy inflated from activity_search, since the
    // lookup is keyed on that layout id.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
