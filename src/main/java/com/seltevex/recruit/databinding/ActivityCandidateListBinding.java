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
 * Binding for the candidate list layout. The toolbar is an included layout exposed as its own
 * binding, and fragmentContainer hosts fragments.
 */
public abstract class ActivityCandidateListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * containerToolbar is a nested binding, not a view. The implementing class registers it as
   * contained and observes it as local field 0.
   */
  public ActivityCandidateListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding containerToolbar, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerToolbar = containerToolbar;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Bind a view to a specific layout.
   *
   * @param view The view to which to bind.
   * @return A new binding instance or null.
   */
  public static ActivityCandidateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout to obtain a new binding instance.
   *
   * @param inflater The inflater to use as context used to inflate the view.
   * @param root The root to which the new binding is attached.
   * @param attachToRoot If the new binding should be attached to the root.
   * @return A new instance of ActivityCandidateListBinding.
   */
  @NonNull
  public static ActivityCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCandidateListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id checks that the view belongs to activity_candidate_list before it is cast.
    return (ActivityCandidateListBinding)bind(_bindingComponent, view, R.layout.activity_candidate_list);
  }

  /**
   * Inflates the layout to obtain a new binding instance.
   *
   * @param inflater The inflater to use as context used to inflate the view.
   * @return A new instance of ActivityCandidateListBinding.
   */
  @NonNull
  public static ActivityCandidateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching.
    return (ActivityCandidateListBinding)inflateInternal(inflater, R.layout.activity_candidate_list, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityCandidateListBinding)inflateInternal(inflater, R.layout.activity_candidate_list, root, attachToRoot, _bindingComponent);
  }
}
