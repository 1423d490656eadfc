/*
 * Abstract binding for a detail section made of a title, a list, add-item controls, an empty-state
 * text, a progress bar and a loading placeholder. Besides the view fields, it holds ten bindable
 * values. Four are texts: title, no-item text, add-item text and no-item-add text. Six are Boolean
 * flags: loading, success, failure, empty list, evaluator and add permission. Each value pairs an
 * abstract setter, where a subclass records the change, with a getter that returns the protected
 * field. Instances come from inflate on R.layout.layout_detail_with_recylerview or from bind, and
 * the component-free overloads delegate with DataBindingUtil.getDefaultComponent().
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevex.recruit.R;

public abstract class LayoutDetailWithRecylerviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addItem;

  @NonNull
  public final TextView addItemButton;

  /**
   * This field is itself a binding rather than a View, so its views are reached through that
   * binding's own fields, and its root through getRoot().
   */
  @NonNull
  public final LayoutCandidateDetailItemPlaceHolderBinding loadingShimmer;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @Bindable
  protected String mNoItemText;

  @Bindable
  protected String mAddItemText;

  /**
   * The flags are boxed Booleans, so each can be null as well as true or false. Code reading them
   * through the getters must check for null before unboxing.
   */
  @Bindable
  protected Boolean mIsAddPermissionAvailable;

  @Bindable
  protected Boolean mLoading;

  /**
   * This value is kept apart from mNoItemText and mAddItemText, and each of the three has its own
   * setter and getter.
   */
  @Bindable
  protected String mNoItemTextAdd;

  @Bindable
  protected Boolean mSuccess;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mFailure;

  @Bindable
  protected Boolean mIsEvaluator;

  @Bindable
  protected Boolean mIsEmptyList;

  /**
   * All eight view references are assigned once and are final. The subclass supplies them in this
   * parameter order.
   */
  public LayoutDetailWithRecylerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addItem, TextView addItemButton,
      LayoutCandidateDetailItemPlaceHolderBinding loadingShimmer, TextView noItemsText,
      ProgressBar progress, RecyclerView recyclerView, View separator, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItem = addItem;
    this.addItemButton = addItemButton;
    this.loadingShimmer = loadingShimmer;
    this.noItemsText = noItemsText;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.title = title;
  }

  /**
   * Left abstract so each subclass decides how a new value marks its views for rebinding.
   */
  public abstract void setNoItemText(@Nullable String noItemText);

  @Nullable
  public String getNoItemText() {
    return mNoItemText;
  }

  public abstract void setAddItemText(@Nullable String addItemText);

  @Nullable
  public String getAddItemText() {
    return mAddItemText;
  }

  /**
   * Null is accepted, so the subclass must define how a null permission flag is treated.
   */
  public abstract void setIsAddPermissionAvailable(@Nullable Boolean isAddPermissionAvailable);

  @Nullable
  public Boolean getIsAddPermissionAvailable() {
    return mIsAddPermissionAvailable;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setNoItemTextAdd(@Nullable String noItemTextAdd);

  @Nullable
  public String getNoItemTextAdd() {
    return mNoItemTextAdd;
  }

  public abstract void setSuccess(@Nullable Boolean success);

  @Nullable
  public Boolean getSuccess() {
    return mSuccess;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setFailure(@Nullable Boolean failure);

  @Nullable
  public Boolean getFailure() {
    return mFailure;
  }

  public abstract void setIsEvaluator(@Nullable Boolean isEvaluator);

  @Nullable
  public Boolean getIsEvaluator() {
    return mIsEvaluator;
  }

  public abstract void setIsEmptyList(@Nullable Boolean isEmptyList);

  @Nullable
  public Boolean getIsEmptyList() {
    return mIsEmptyList;
  }

  /**
   * root may be null. attachToRoot decides whether the inflated view joins it, as with
   * LayoutInflater.
   */
  @NonNull
  public static LayoutDetailWithRecylerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDetailWithRecylerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_detail_with_recylerview, root, attachToRoot, component);
  }

  /**
   * Delegates with a null root and attachToRoot false, so the returned view starts detached.
   */
  @NonNull
  public static LayoutDetailWithRecylerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDetailWithRecylerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDetailWithRecylerviewBinding>inflateInternal(inflater, R.layout.layout_detail_with_recylerview, null, false, component);
  }

  public static LayoutDetailWithRecylerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDetailWithRecylerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind uses this layout id to resolve the binding. The cast assumes the view was inflated from
    // layout_detail_with_recylerview.
    return (LayoutDetailWithRecylerviewBinding)bind(component, view, R.layout.layout_detail_with_recylerview);
  }
}
