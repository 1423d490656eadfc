/*
 * Serves as the binding base for the fragment_essay_section layout, which exposes no views by id
 * and no variables, so the class only carries the static ways to get an instance. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload
 * ends in ViewDataBinding.bind. The short forms fill in DataBindingUtil's default component.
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

public abstract class FragmentEssaySectionBinding extends ViewDataBinding {
  public FragmentEssaySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is passed on unchanged, and the concrete subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEssaySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEssaySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEssaySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEssaySectionBinding>inflateInternal(inflater, R.layout.fragment_essay_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEssaySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEssaySectionBinding>inflateInternal(inflater, R.layout.fragment_essay_section, null, false, component);
  }

  public static FragmentEssaySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEssaySectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root built from fragment_essay_section, because that layout id
    // decides which binding the library creates.
    return (FragmentEssaySectionBinding)bind(component, view, R.layout.fragment_essay_section);
  }
}
