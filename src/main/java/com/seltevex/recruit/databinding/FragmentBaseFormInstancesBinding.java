/*
 * Abstract binding for the fragment_base_form_instances layout. It exposes five views and a
 * bindable BaseFormInstanceState named state. setState is left to the generated subclass, which
 * stores the value and updates the views. The static inflate and bind overloads each resolve to
 * inflateInternal or bind with this layout id. The shorter overloads use DataBindingUtil's default
 * component.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevex.recruit.R;
import com.seltevex.recruit.base.forminstances.BaseFormInstanceState;

public abstract class FragmentBaseFormInstancesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerEmptyState;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View containerResume;

  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final ProgressBar progressBarFileAttachment;

  @NonNull
  public final TextView tvEmptyState;

  /**
   * Set by the subclass's setState and returned by getState. It stays null until a state is set.
   */
  @Bindable
  protected BaseFormInstanceState mState;

  public FragmentBaseFormInstancesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerEmptyState, View containerResume,
      RecyclerView filesRecyclerView, ProgressBar progressBarFileAttachment, TextView tvEmptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerEmptyState = containerEmptyState;
    this.containerResume = containerResume;
    this.filesRecyclerView = filesRecyclerView;
    this.progressBarFileAttachment = progressBarFileAttachment;
    this.tvEmptyState = tvEmptyState;
  }

  /**
   * Implementations store the value in mState and request a rebind. A null state is accepted.
   */
  public abstract void setState(@Nullable BaseFormInstanceState State);

  @Nullable
  public BaseFormInstanceState getState() {
    return mState;
  }

  @NonNull
  public static FragmentBaseFormInstancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseFormInstancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the root has no parent after inflation.
    return ViewDataBinding.<FragmentBaseFormInstancesBinding>inflateInternal(inflater, R.layout.fragment_base_form_instances, null, false, component);
  }

  @NonNull
  public static FragmentBaseFormInstancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseFormInstancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseFormInstancesBinding>inflateInternal(inflater, R.layout.fragment_base_form_instances, root, attachToRoot, component);
  }

  public static FragmentBaseFormInstancesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseFormInstancesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a root view inflated from fragment_base_form_instances.
    return (FragmentBaseFormInstancesBinding)bind(component, view, R.layout.fragment_base_form_instances);
  }
}
