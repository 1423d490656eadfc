/*
 * Gives typed access to the dashboard layout fragment_dashboard_2. The constructor receives twenty
 * child references in a fixed order and stores each in a public final field. Static inflate and
 * bind methods create instances from that layout, either inflating it or wrapping a view tree that
 * exists. countsContainer is a nested binding for an included layout, so its views are reached
 * through it. No bindable variables are declared, so nothing here updates views by itself; callers
 * set content through these fields.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.ArcView;
import com.google.android.material.card.MaterialCardView;
import com.seltevex.recruit.R;

public abstract class FragmentDashboard2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerAssignedCandidates;

  @NonNull
  public final FrameLayout containerAssignedCandidatesFragment;

  @NonNull
  public final FrameLayout containerDashboardLive;

  @NonNull
  public final ConstraintLayout containerLiveSession;

  /**
   * Binding of an included layout rather than a view; reach its views through this object.
   */
  @NonNull
  public final LayoutCardCount2Binding countsContainer;

  @NonNull
  public final View guidelineAnchor;

  /**
   * Typed as ArcView, so its shape methods are available without a cast.
   */
  @NonNull
  public final ArcView header;

  @NonNull
  public final TextView labelAssignedCandidates;

  @NonNull
  public final TextView labelLiveSessions;

  @NonNull
  public final MaterialCardView parentAssignedCandidates;

  @NonNull
  public final ConstraintLayout parentDashboard;

  @NonNull
  public final MaterialCardView parentLiveSession;

  @NonNull
  public final NestedScrollView parentParentDashboard;

  /**
   * Typed only as View, so this field exposes View methods alone.
   */
  @NonNull
  public final View recyclerView;

  /**
   * Scroll container typed as HorizontalScrollView, so its scrolling methods are available
   * directly.
   */
  @NonNull
  public final HorizontalScrollView scrollviewCountsContainer2;

  @NonNull
  public final View separatorAssignedCandidates;

  @NonNull
  public final View separatorLiveSessions;

  @NonNull
  public final TextView transitionToolbar;

  @NonNull
  public final TextView tvSeeMoreCandidates;

  @NonNull
  public final TextView tvSeeMoreSessions;

  /**
   * Each argument is assigned to the field of the same name, with no null check.
   */
  public FragmentDashboard2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerAssignedCandidates,
      FrameLayout containerAssignedCandidatesFragment, FrameLayout containerDashboardLive,
      ConstraintLayout containerLiveSession, LayoutCardCount2Binding countsContainer,
      View guidelineAnchor, ArcView header, TextView labelAssignedCandidates,
      TextView labelLiveSessions, MaterialCardView parentAssignedCandidates,
      ConstraintLayout parentDashboard, MaterialCardView parentLiveSession,
      NestedScrollView parentParentDashboard, View recyclerView,
      HorizontalScrollView scrollviewCountsContainer2, View separatorAssignedCandidates,
      View separatorLiveSessions, TextView transitionToolbar, TextView tvSeeMoreCandidates,
      TextView tvSeeMoreSessions) {
    // The local field count goes to the base class, which sizes its observer table with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAssignedCandidates = containerAssignedCandidates;
    this.containerAssignedCandidatesFragment = containerAssignedCandidatesFragment;
    this.containerDashboardLive = containerDashboardLive;
    this.containerLiveSession = containerLiveSession;
    this.countsContainer = countsContainer;
    this.guidelineAnchor = guidelineAnchor;
    this.header = header;
    this.labelAssignedCandidates = labelAssignedCandidates;
    this.labelLiveSessions = labelLiveSessions;
    this.parentAssignedCandidates = parentAssignedCandidates;
    this.parentDashboard = parentDashboard;
    this.parentLiveSession = parentLiveSession;
    this.parentParentDashboard = parentParentDashboard;
    this.recyclerView = recyclerView;
    this.scrollviewCountsContainer2 = scrollviewCountsContainer2;
    this.separatorAssignedCandidates = separatorAssignedCandidates;
    this.separatorLiveSessions = separatorLiveSessions;
    this.transitionToolbar = transitionToolbar;
    this.tvSeeMoreCandidates = tvSeeMoreCandidates;
    this.tvSeeMoreSessions = tvSeeMoreSessions;
  }

  @NonNull
  public static FragmentDashboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDashboard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_dashboard_2 and returns the binding created for
    // it; with attachToRoot false the parent only supplies layout params.
    return ViewDataBinding.<FragmentDashboard2Binding>inflateInternal(inflater, R.layout.fragment_dashboard_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDashboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentDashboard2Binding>inflateInternal(inflater, R.layout.fragment_dashboard_2, null, false, component);
  }

  public static FragmentDashboard2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboard2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout and casts the result to this type.
    return (FragmentDashboard2Binding)bind(component, view, R.layout.fragment_dashboard_2);
  }
}
