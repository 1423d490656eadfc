/*
 * Declares the fields for the layout_card_count dashboard layout and the static factories that
 * create them. It exposes the same fields as LayoutCardCount2Binding, except that all four cards,
 * including recent evaluations, are MaterialCardViews. Each card's nested statitem binding is a
 * field of its own. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * the ViewDataBinding bind helper, both keyed on layout_card_count.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.seltevex.recruit.R;

public abstract class LayoutCardCountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardPendingEvaluations;

  @NonNull
  public final MaterialCardView cardPendingInvites;

  @NonNull
  public final MaterialCardView cardRecentEvaluations;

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
   * Parameters must arrive in this order (the four cards, the outer ConstraintLayout, then the
   * four nested bindings) because the fields are assigned from them by position. _localFieldCount
   * sizes the parent's observed-field table.
   */
  public LayoutCardCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardPendingEvaluations, MaterialCardView cardPendingInvites,
      MaterialCardView cardRecentEvaluations, MaterialCardView cardUnassignedCandidates,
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
  public static LayoutCardCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCardCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; with a null root it stays
    // detached either way.
    return ViewDataBinding.<LayoutCardCountBinding>inflateInternal(inflater, R.layout.layout_card_count, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCardCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the returned root view to its
    // container.
    return ViewDataBinding.<LayoutCardCountBinding>inflateInternal(inflater, R.layout.layout_card_count, null, false, component);
  }

  @Deprecated
  public static LayoutCardCountBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from layout_card_count and casts it to this
    // type.
    return (LayoutCardCountBinding)bind(component, view, R.layout.layout_card_count);
  }

  @NonNull
  public static LayoutCardCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest entry point: inflates with no parent and no attachment, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCardCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
