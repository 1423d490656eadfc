/*
 * Declares the fields for the four-card dashboard count layout and the static factories that
 * inflate or bind it. Three cards are MaterialCardViews, while the recent-evaluations card is a
 * RelativeLayout. Each card area carries a nested LayoutDashboardContainerStatitemBinding exposed
 * as its own field. The inflate overloads funnel into ViewDataBinding.inflateInternal with
 * layout_card_count_2 and the bind overloads into the ViewDataBinding bind helper. The constructor
 * simply records the views and nested bindings a subclass supplies.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.seltevex.recruit.R;

public abstract class LayoutCardCount2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardPendingEvaluations;

  @NonNull
  public final MaterialCardView cardPendingInvites;

  @NonNull
  public final RelativeLayout cardRecentEvaluations;

  @NonNull
  public final MaterialCardView cardUnassignedCandidates;

  @NonNull
  public final ConstraintLayout containerLayoutCards;

  @NonNull
  public final LayoutDashboardContainerStatitemBinding containerPendingEvaluations;

  @NonNull
  public final LayoutDashboardContainerStatitemBinding containerPendingInvites;

  @NonNull
  public final LayoutDashboardContainerStatitemBinding containerRecentEvaluations;

  @NonNull
  public final LayoutDashboardContainerStatitemBinding containerUnassignedCandidates;

  /**
   * Takes the nested statitem bindings as binding objects rather than views, so callers reach
   * their contents through those bindings. _localFieldCount tells the parent how many observed
   * fields to track.
   */
  public LayoutCardCount2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardPendingEvaluations, MaterialCardView cardPendingInvites,
      RelativeLayout cardRecentEvaluations, MaterialCardView cardUnassignedCandidates,
      ConstraintLayout containerLayoutCards,
      LayoutDashboardContainerStatitemBinding containerPendingEvaluations,
      LayoutDashboardContainerStatitemBinding containerPendingInvites,
      LayoutDashboardContainerStatitemBinding containerRecentEvaluations,
      LayoutDashboardContainerStatitemBinding containerUnassignedCandidates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPendingEvaluations = cardPendingEvaluations;
    this.cardPendingInvites = cardPendingInvites;
    this.cardRecentEvaluations = cardRecentEvaluations;
    this.cardUnassignedCandidates = cardUnassignedCandidates;
    this.containerLayoutCards = containerLayoutCards;
    this.containerPendingEvaluations = containerPendingEvaluations;
    this.containerPendingInvites = containerPendingInvites;
    this.containerRecentEvaluations = containerRecentEvaluations;
    this.containerUnassignedCandidates = containerUnassignedCandidates;
  }

  @NonNull
  public static LayoutCardCount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCardCount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardCount2Binding>inflateInternal(inflater, R.layout.layout_card_count_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCardCount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params from the XML are not applied and the
    // caller must attach the root view itself.
    return ViewDataBinding.<LayoutCardCount2Binding>inflateInternal(inflater, R.layout.layout_card_count_2, null, false, component);
  }

  @Deprecated
  public static LayoutCardCount2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from layout_card_count_2 and casts the resulting binding to
    // this type.
    return (LayoutCardCount2Binding)bind(component, view, R.layout.layout_card_count_2);
  }

  @NonNull
  public static LayoutCardCount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCardCount2Binding bind(@NonNull View view) {
    // Shorthand for the deprecated bind overload using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
