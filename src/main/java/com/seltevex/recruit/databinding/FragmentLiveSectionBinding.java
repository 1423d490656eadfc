/*
 * Declares the typed binding for the live-section fragment layout. It exposes an empty-state
 * frame, an included viewpager-answer binding, a progress bar and a session-number text, plus a
 * bindable LiveSectionState. A concrete subclass looks up the views and implements setState. Each
 * static inflate and bind helper goes through ViewDataBinding with R.layout.fragment_live_section;
 * the overloads without a component supply DataBindingUtil's default component.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.answer.sections.live.LiveSectionState;

public abstract class FragmentLiveSectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyFragment;

  /**
   * This is the binding of an included layout, not a view; its root view is reached through
   * getRoot().
   */
  @NonNull
  public final LayoutSectionViewpagerAnswerBinding layoutViewpager;

  @NonNull
  public final ProgressBar liveSectionProgressBar;

  @NonNull
  public final TextView sessionNo;

  @Bindable
  protected LiveSectionState mState;

  /**
   * _localFieldCount is the number of child objects the base class observes; the concrete subclass
   * passes 1 for the included binding.
   */
  public FragmentLiveSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyFragment, LayoutSectionViewpagerAnswerBinding layoutViewpager,
      ProgressBar liveSectionProgressBar, TextView sessionNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyFragment = emptyFragment;
    this.layoutViewpager = layoutViewpager;
    this.liveSectionProgressBar = liveSectionProgressBar;
    this.sessionNo = sessionNo;
  }

  /**
   * Implementations store the state, mark it dirty and schedule a rebind rather than updating
   * views immediately.
   */
  public abstract void setState(@Nullable LiveSectionState State);

  @Nullable
  public LiveSectionState getState() {
    return mState;
  }

  @NonNull
  public static FragmentLiveSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; with a null root, the root
    // element's layout parameters are not applied.
    return ViewDataBinding.<FragmentLiveSectionBinding>inflateInternal(inflater, R.layout.fragment_live_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiveSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is not attached and the root's layout parameters are not
    // generated from a parent.
    return ViewDataBinding.<FragmentLiveSectionBinding>inflateInternal(inflater, R.layout.fragment_live_section, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiveSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_live_section layout for the cast to hold.
    return (FragmentLiveSectionBinding)bind(component, view, R.layout.fragment_live_section);
  }
}
