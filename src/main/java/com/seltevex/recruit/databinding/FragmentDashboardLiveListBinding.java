/*
 * Declares the views of a live session list screen: a toolbar include, a shimmer progress
 * container, a recycler, a swipe refresh layout and an included list-state panel, together with a
 * bindable view model. Static factories inflate or bind R.layout.fragment_dashboard_live_list and
 * cast the result. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * Storing the model and scheduling the rebind that applies it is left to a subclass through
 * setViewModel.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.dashboard.livelist.DashBoardLiveListViewModel;

public abstract class FragmentDashboardLiveListBinding extends ViewDataBinding {

  @NonNull
  public final LayoutBaseListFragmentStateBinding containerStateBaseList;

  @NonNull
  public final ShimmerFrameLayout containerStateProgress;

  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final RecyclerView recyclerLiveSessionList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected DashBoardLiveListViewModel mViewModel;

  /**
   * Stores views that the subclass has already looked up; no view model is set yet, so
   * getViewModel returns null until setViewModel runs.
   */
  public FragmentDashboardLiveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBaseListFragmentStateBinding containerStateBaseList,
      ShimmerFrameLayout containerStateProgress, LayoutToolbarBinding containerToolbar,
      RecyclerView recyclerLiveSessionList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerStateBaseList = containerStateBaseList;
    this.containerStateProgress = containerStateProgress;
    this.containerToolbar = containerToolbar;
    this.recyclerLiveSessionList = recyclerLiveSessionList;
    this.swipeRefresh = swipeRefresh;
  }

  public static FragmentDashboardLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDashboardLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardLiveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding library which binding class to create for the view before
    // the cast.
    return (FragmentDashboardLiveListBinding)bind(component, view, R.layout.fragment_dashboard_live_list);
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params, and the caller adds the
    // root view itself.
    return (FragmentDashboardLiveListBinding)inflateInternal(inflater, R.layout.fragment_dashboard_live_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDashboardLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a container.
    return (FragmentDashboardLiveListBinding)inflateInternal(inflater, R.layout.fragment_dashboard_live_list, null, false, component);
  }

  @Nullable
  public DashBoardLiveListViewModel getViewModel() {
    // Returns null until setViewModel is called, and again after it is called with null.
    return mViewModel;
  }

  /**
   * Setting the model must also mark it dirty and request a rebind, because views only change
   * during executeBindings.
   */
  public abstract void setViewModel(@Nullable DashBoardLiveListViewModel viewModel);
}
