/*
 * Injects the empty-state watcher into the live session list fragment. The constructor stores the
 * provider. Every injectMembers call asks it for a watcher and passes the result to the static
 * setter, so repeated injection replaces the fragment's watcher each time.
 */
package com.seltevex.recruit.app.livesession.list;

import com.seltevex.recruit.base.emptystates.EmptyStateWatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveSessionListFragment_MembersInjector implements MembersInjector<LiveSessionListFragment> {
  private final Provider<EmptyStateWatcher> mEmptyStateWatcherProvider;

  public LiveSessionListFragment_MembersInjector(
      Provider<EmptyStateWatcher> mEmptyStateWatcherProvider) {
    this.mEmptyStateWatcherProvider = mEmptyStateWatcherProvider;
  }

  @Override
  public void injectMembers(LiveSessionListFragment instance) {
    injectMEmptyStateWatcher(instance, mEmptyStateWatcherProvider.get());
  }

  public static MembersInjector<LiveSessionListFragment> create(
      Provider<EmptyStateWatcher> mEmptyStateWatcherProvider) {
    return new LiveSessionListFragment_MembersInjector(mEmptyStateWatcherProvider);
  }

  public static void injectMEmptyStateWatcher(LiveSessionListFragment instance,
      EmptyStateWatcher mEmptyStateWatcher) {
    // Writes the fragment's field directly, which requires that field to be accessible from this
    // package.
    instance.mEmptyStateWatcher = mEmptyStateWatcher;
  }
}
