/*
 * Abstract binding for the fragment_base_answer_section layout. It exposes the binding of the
 * included view pager layout as layoutViewpager. Each static inflate and bind overload ends in
 * inflateInternal or bind with this layout id. The shorter overloads fill in DataBindingUtil's
 * default component.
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

public abstract class FragmentBaseAnswerSectionBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSectionViewpagerAnswerBinding layoutViewpager;

  public FragmentBaseAnswerSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSectionViewpagerAnswerBinding layoutViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutViewpager = layoutViewpager;
  }

  @NonNull
  public static FragmentBaseAnswerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseAnswerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned binding's root is not added to
    // any view group.
    return ViewDataBinding.<FragmentBaseAnswerSectionBinding>inflateInternal(inflater, R.layout.fragment_base_answer_section, null, false, component);
  }

  @NonNull
  public static FragmentBaseAnswerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseAnswerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return ViewDataBinding.<FragmentBaseAnswerSectionBinding>inflateInternal(inflater, R.layout.fragment_base_answer_section, root, attachToRoot, component);
  }

  public static FragmentBaseAnswerSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseAnswerSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of a fragment_base_answer_section inflation. bind
    // looks up the generated binding class by this layout id.
    return (FragmentBaseAnswerSectionBinding)bind(component, view, R.layout.fragment_base_answer_section);
  }
}
