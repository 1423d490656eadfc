/*
 * Holds typed references to the four container views of the fragment_empty_section layout and
 * offers the static ways to get an instance. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The shorter forms only fill in DataBindingUtil's default component. A
 * concrete subclass looks the views up and passes them to the constructor, whose final fields keep
 * the references fixed for the life of the binding.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public abstract class FragmentEmptySectionBinding extends ViewDataBinding {
  @NonNull
  public final View attendingContainer;

  @NonNull
  public final View invitedContainer;

  @NonNull
  public final View noQuestionContainer;

  @NonNull
  public final View notInvitedContainer;

  public FragmentEmptySectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View attendingContainer, View invitedContainer, View noQuestionContainer,
      View notInvitedContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendingContainer = attendingContainer;
    this.invitedContainer = invitedContainer;
    this.noQuestionContainer = noQuestionContainer;
    this.notInvitedContainer = notInvitedContainer;
  }

  @NonNull
  public static FragmentEmptySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmptySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the layout's root params from XML are not resolved against a
    // container, and the tree is returned unattached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmptySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmptySectionBinding>inflateInternal(inflater, R.layout.fragment_empty_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEmptySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmptySectionBinding>inflateInternal(inflater, R.layout.fragment_empty_section, null, false, component);
  }

  /**
   * The view should be the root inflated from fragment_empty_section, because the layout id passed
   * on decides which binding the library creates for it.
   */
  public static FragmentEmptySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmptySectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmptySectionBinding)bind(component, view, R.layout.fragment_empty_section);
  }
}
