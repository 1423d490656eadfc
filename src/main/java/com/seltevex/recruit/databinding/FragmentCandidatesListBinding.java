/*
 * Gives typed access to the candidate list layout, fragment_candidates_list, and its bindable
 * variables. The constructor stores three views and two included-layout bindings in public final
 * fields. Two bindable variables hold a candidate list view model and a list state; their setters
 * are abstract, so a subclass decides how a new value reaches the views. Static inflate and bind
 * methods build an instance from that layout, inflating a new view tree or wrapping one that
 * already exists.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.candidate.list.CandidateListViewModel;
import com.seltevex.recruit.base.list.BaseListViewModel;

public abstract class FragmentCandidatesListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBaseListFragmentStateBinding containerStateBaseList;

  @NonNull
  public final View containerStateProgress;

  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final RecyclerView recyclerCandidateList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Backing field for the list state; the subclass setter writes it and getBaseListState returns
   * it, or null if it was never set.
   */
  @Bindable
  protected BaseListViewModel.BaseListFragmentState mBaseListState;

  /**
   * Backing field for the view model; getViewModel returns null until a caller sets it.
   */
  @Bindable
  protected CandidateListViewModel mViewModel;

  public FragmentCandidatesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBaseListFragmentStateBinding containerStateBaseList,
      View containerStateProgress, LayoutToolbarBinding containerToolbar,
      RecyclerView recyclerCandidateList, SwipeRefreshLayout swipeRefresh) {
    // The local field count goes to the base class, which sizes its table of observed objects with
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerStateBaseList = containerStateBaseList;
    this.containerStateProgress = containerStateProgress;
    this.containerToolbar = containerToolbar;
    this.recyclerCandidateList = recyclerCandidateList;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implemented by the subclass, which stores the value in mBaseListState.
   */
  public abstract void setBaseListState(@Nullable BaseListViewModel.BaseListFragmentState baseListState);

  @Nullable
  public BaseListViewModel.BaseListFragmentState getBaseListState() {
    return mBaseListState;
  }

  public abstract void setViewModel(@Nullable CandidateListViewModel viewModel);

  @Nullable
  public CandidateListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCandidatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCandidatesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCandidatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; with
    // attachToRoot false the parent only supplies layout params.
    return ViewDataBinding.<FragmentCandidatesListBinding>inflateInternal(inflater, R.layout.fragment_candidates_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCandidatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentCandidatesListBinding>inflateInternal(inflater, R.layout.fragment_candidates_list, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCandidatesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCandidatesListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCandidatesListBinding)bind(component, view, R.layout.fragment_candidates_list);
  }
}
