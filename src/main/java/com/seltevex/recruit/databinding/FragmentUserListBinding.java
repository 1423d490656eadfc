/*
 * Declares the view handle for the user list screen built from fragment_user_list. It matches
 * FragmentPanelListBinding field for field, except for recyclerUserList and the UserListViewModel
 * type. It keeps final references to the list, the swipe-refresh container, the progress view and
 * the included toolbar and empty-state bindings, and a subclass supplies setViewModel. All inflate
 * and bind overloads resolve to this layout id, and the short forms fill in the default binding
 * component.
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
import com.seltevex.recruit.app.user.list.UserListViewModel;

public abstract class FragmentUserListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBaseListFragmentStateBinding containerStateBaseList;

  @NonNull
  public final View containerStateProgress;

  @NonNull
  public final LayoutToolbarBinding containerToolbar;

  @NonNull
  public final RecyclerView recyclerUserList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Exposed through getViewModel; it stays null until a subclass assigns it.
   */
  @Bindable
  protected UserListViewModel mViewModel;

  /**
   * Only stores views already resolved from the inflated root; _localFieldCount tells the base
   * class how many observable slots the subclass tracks.
   */
  public FragmentUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBaseListFragmentStateBinding containerStateBaseList, View containerStateProgress,
      LayoutToolbarBinding containerToolbar, RecyclerView recyclerUserList,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerStateBaseList = containerStateBaseList;
    this.containerStateProgress = containerStateProgress;
    this.containerToolbar = containerToolbar;
    this.recyclerUserList = recyclerUserList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable UserListViewModel viewModel);

  @Nullable
  public UserListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and inflates into root, attaching only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root stays unattached and ignores any container's layout
    // params.
    return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, root, attachToRoot, component);
  }

  public static FragmentUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_user_list.
    return (FragmentUserListBinding)bind(component, view, R.layout.fragment_user_list);
  }
}
