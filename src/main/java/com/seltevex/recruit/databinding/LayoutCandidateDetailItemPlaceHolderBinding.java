/*
 * Declares the binding for a loading placeholder row: four plain Views standing for an experience
 * item's type image, title, duration and description, three Guidelines and the ShimmerFrameLayout
 * that wraps them. There are no bindable variables, so the binding only exposes these views, for
 * example to start or stop the shimmer. Static inflate and bind methods create it for the
 * layout_candidate_detail_item_place_holder layout, and the short overloads pass the default
 * binding component.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.seltevex.recruit.R;

public abstract class LayoutCandidateDetailItemPlaceHolderBinding extends ViewDataBinding {
  /**
   * Plain View blocks rather than text or image views, so they only take up the space of the real
   * content.
   */
  @NonNull
  public final View expDescription;

  @NonNull
  public final View expDuration;

  @NonNull
  public final View expTitle;

  @NonNull
  public final View expTypeImage;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline9;

  /**
   * The container that draws the shimmer over the placeholder blocks; callers reach it through
   * this field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Assigns all eight views in order; _localFieldCount goes to the base class to reserve
   * observable slots.
   */
  public LayoutCandidateDetailItemPlaceHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View expDescription, View expDuration, View expTitle, View expTypeImage,
      Guideline guideline6, Guideline guideline7, Guideline guideline9,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expDescription = expDescription;
    this.expDuration = expDuration;
    this.expTitle = expTitle;
    this.expTypeImage = expTypeImage;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline9 = guideline9;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @NonNull
  public static LayoutCandidateDetailItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot set to true adds the inflated view to root as well as returning the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCandidateDetailItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCandidateDetailItemPlaceHolderBinding>inflateInternal(inflater, R.layout.layout_candidate_detail_item_place_holder, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCandidateDetailItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCandidateDetailItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, suited to list rows the adapter adds itself.
    return ViewDataBinding.<LayoutCandidateDetailItemPlaceHolderBinding>inflateInternal(inflater, R.layout.layout_candidate_detail_item_place_holder, null, false, component);
  }

  public static LayoutCandidateDetailItemPlaceHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCandidateDetailItemPlaceHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind to this type for a view already inflated from this layout.
    return (LayoutCandidateDetailItemPlaceHolderBinding)bind(component, view, R.layout.layout_candidate_detail_item_place_holder);
  }
}
