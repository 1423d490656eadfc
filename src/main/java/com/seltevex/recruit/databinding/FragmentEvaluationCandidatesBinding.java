/*
 * Declares typed view references for the candidates screen: an app bar, a card holding a tab
 * layout, a non-swipable view pager, a coordinator layout and an included toolbar binding. Static
 * inflate and bind factories produce the concrete binding for fragment_evaluation_candidates. It
 * exposes no variables, so callers only read its final fields.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.utils.widgets.viewpager.NonSwipableViewPager;

public abstract class FragmentEvaluationCandidatesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView containerTablayoutCandidates;

  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tablayoutEvaluationCandidateList;

  @NonNull
  public final NonSwipableViewPager viewpagerEvaluationCandidateList;

  /**
   * The view references arrive already resolved from the subclass constructor, and the local field
   * count is passed up to the base class.
   */
  public FragmentEvaluationCandidatesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, MaterialCardView containerTablayoutCandidates,
      LayoutToolbarBinding containerToolbar, CoordinatorLayout coordinatorLayout,
      TabLayout tablayoutEvaluationCandidateList,
      NonSwipableViewPager viewpagerEvaluationCandidateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.containerTablayoutCandidates = containerTablayoutCandidates;
    this.containerToolbar = containerToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.tablayoutEvaluationCandidateList = tablayoutEvaluationCandidateList;
    this.viewpagerEvaluationCandidateList = viewpagerEvaluationCandidateList;
  }

  /**
   * Overloads without a component delegate with DataBindingUtil's default component, which may be
   * null.
   */
  @NonNull
  public static FragmentEvaluationCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEvaluationCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvaluationCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding, and attachToRoot decides whether the new view is added to
    // root.
    return ViewDataBinding.<FragmentEvaluationCandidatesBinding>inflateInternal(inflater, R.layout.fragment_evaluation_candidates, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEvaluationCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is unattached and the caller must
    // add it.
    return ViewDataBinding.<FragmentEvaluationCandidatesBinding>inflateInternal(inflater, R.layout.fragment_evaluation_candidates, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentEvaluationCandidatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvaluationCandidatesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binder which concrete binding to create for the view.
    return (FragmentEvaluationCandidatesBinding)bind(component, view, R.layout.fragment_evaluation_candidates);
  }
}
