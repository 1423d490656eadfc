/*
 * Declares the view fields of the candidates screen: an app bar with an included toolbar, a tab
 * layout, a view pager that does not swipe, and an empty-state holder. It also provides static
 * factories that inflate or bind that layout through the data binding library. Each factory
 * without a component argument delegates to one that takes DataBindingUtil's default component.
 * Both inflate paths end in inflateInternal with R.layout.fragment_candidates.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.utils.widgets.viewpager.NonSwipableViewPager;

public abstract class FragmentCandidatesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView containerTablayoutCandidates;

  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout fragmentCandidateEmptyHolder;

  @NonNull
  public final TabLayout tablayoutCandidateList;

  @NonNull
  public final NonSwipableViewPager viewpagerCandidateList;

  public FragmentCandidatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialCardView containerTablayoutCandidates,
      LayoutToolbarBinding containerToolbar, CoordinatorLayout coordinatorLayout,
      ConstraintLayout fragmentCandidateEmptyHolder, TabLayout tablayoutCandidateList,
      NonSwipableViewPager viewpagerCandidateList) {
    // Each final field is assigned once from a view that has already been mapped. _localFieldCount
    // tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.containerTablayoutCandidates = containerTablayoutCandidates;
    this.containerToolbar = containerToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentCandidateEmptyHolder = fragmentCandidateEmptyHolder;
    this.tablayoutCandidateList = tablayoutCandidateList;
    this.viewpagerCandidateList = viewpagerCandidateList;
  }

  @NonNull
  public static FragmentCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot follows the LayoutInflater rule: the inflated view
    // is added to root only when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate variants that take a component pass it straight through, together with the
    // fragment_candidates layout id.
    return ViewDataBinding.<FragmentCandidatesBinding>inflateInternal(inflater, R.layout.fragment_candidates, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCandidatesBinding>inflateInternal(inflater, R.layout.fragment_candidates, null, false, component);
  }

  public static FragmentCandidatesBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCandidatesBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the fragment_candidates layout id, then casts the
    // result to this type.
    return (FragmentCandidatesBinding)bind(component, view, R.layout.fragment_candidates);
  }
}
