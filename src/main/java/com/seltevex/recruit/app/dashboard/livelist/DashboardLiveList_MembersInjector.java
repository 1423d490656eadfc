/*
 * Sets the empty-state watcher on a dashboard live list from a provider. Construction only stores
 * the provider. The watcher is fetched inside injectMembers, so the list receives whatever the
 * provider returns at injection time.
 */
package com.seltevex.recruit.app.dashboard.livelist;

import com.seltevex.recruit.base.emptystates.EmptyStateWatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardLiveList_MembersInjector implements MembersInjector<DashboardLiveList> {
  private final Provider<EmptyStateWatcher> mEmptyStateWatcherProvider;

  public DashboardLiveList_MembersInjector(Provider<EmptyStateWatcher> mEmptyStateWatcherProvider) {
    this.mEmptyStateWatcherProvider = mEmptyStateWatcherProvider;
  }

  @Override
  public void injectMembers(DashboardLiveList instance) {
    injectMEmptyStateWatcher(instance, mEmptyStateWatcherProvider.get());
  }

  public static MembersInjector<DashboardLiveList> create(
      Provider<EmptyStateWatcher> mEmptyStateWatcherProvider) {
    return new DashboardLiveList_MembersInjector(mEmptyStateWatcherProvider);
  }

  public static void injectMEmptyStateWatcher(DashboardLiveList instance,
      EmptyStateWatcher mEmptyStateWatcher) {
    // The setter is static and keeps no state, letting a caller inject a specific watcher without
    // building an injector first.
    instance.mEmptyStateWatcher = mEmptyStateWatcher;
  }
}
