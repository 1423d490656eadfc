/*
 * Declares the typed binding for the live-session list fragment. It exposes included toolbar and
 * base-list-state bindings, a progress view, an empty-holder ConstraintLayout and a parent
 * ConstraintLayout, a CustomCalenderView, a RecyclerView and a SwipeRefreshLayout, plus a bindable
 * LiveSessionListState. A concrete subclass locates the views, passes them to the constructor and
 * implements setState. The static inflate and bind helpers go through ViewDataBinding with
 * R.layout.fragment_live_session_list; the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.seltevex.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.livesession.list.LiveSessionListState;
import com.seltevex.recruit.utils.calendar.CustomCalenderView;

public abstract class FragmentLiveSessionListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBaseListFragmentStateBinding containerStateBaseList;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View containerStateProgress;

  /**
   * Also a nested binding of an included layout rather than a view.
   */
  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final ConstraintLayout layoutEmptyHolder2;

  @NonNull
  public final CustomCalenderView liveSessionCustomCalendar;

  @NonNull
  public final ConstraintLayout parentLiveTab;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected LiveSessionListState mState;

  /**
   * Every view field is final and assigned once here. Subclasses must pass the arguments in
   * exactly this order, or views end up in the wrong fields.
   */
  public FragmentLiveSessionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBaseListFragmentStateBinding containerStateBaseList,
      View containerStateProgress, LayoutToolbarBinding containerToolbar,
      ConstraintLayout layoutEmptyHolder2, CustomCalenderView liveSessionCustomCalendar,
      ConstraintLayout parentLiveTab, RecyclerView searchRecyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerStateBaseList = containerStateBaseList;
    this.containerStateProgress = containerStateProgress;
    this.containerToolbar = containerToolbar;
    this.layoutEmptyHolder2 = layoutEmptyHolder2;
    this.liveSessionCustomCalendar = liveSessionCustomCalendar;
    this.parentLiveTab = parentLiveTab;
    this.searchRecyclerView = searchRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implementations store the state, mark it dirty and schedule a rebind.
   */
  public abstract void setState(@Nullable LiveSessionListState State);

  @Nullable
  public LiveSessionListState getState() {
    return mState;
  }

  @NonNull
  public static FragmentLiveSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveSessionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as a child.
    return ViewDataBinding.<FragmentLiveSessionListBinding>inflateInternal(inflater, R.layout.fragment_live_session_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiveSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the root element's layout parameters are not generated
    // from a parent.
    return ViewDataBinding.<FragmentLiveSessionListBinding>inflateInternal(inflater, R.layout.fragment_live_session_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiveSessionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_live_session_list layout for this cast to succeed.
    return (FragmentLiveSessionListBinding)bind(component, view, R.layout.fragment_live_session_list);
  }
}
