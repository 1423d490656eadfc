/*
 * Assigns a candidate list fragment its empty-state watcher, taken from a provider given when the
 * injector is built. create only wraps the constructor. injectMembers asks the provider for a
 * watcher on each call and passes it to the static setter, which callers may also use directly
 * with a watcher they already hold.
 */
package com.seltevex.recruit.app.candidate.list;

import com.seltevex.recruit.base.emptystates.EmptyStateWatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CandidateListFragment_MembersInjector implements MembersInjector<CandidateListFragment> {
  private final Provider<EmptyStateWatcher> mEmptyStateWatcherProvider;

  public CandidateListFragment_MembersInjector(Provider<EmptyStateWatcher> mEmptyStateWatcherProvider) {
    this.mEmptyStateWatcherProvider = mEmptyStateWatcherProvider;
  }

  @Override
  public void injectMembers(CandidateListFragment instance) {
    injectMEmptyStateWatcher(instance, mEmptyStateWatcherProvider.get());
  }

  public static MembersInjector<CandidateListFragment> create(
      Provider<EmptyStateWatcher> mEmptyStateWatcherProvider) {
    return new CandidateListFragment_MembersInjector(mEmptyStateWatcherProvider);
  }

  public static void injectMEmptyStateWatcher(CandidateListFragment instance,
      EmptyStateWatcher mEmptyStateWatcher) {
    // Direct field write, so the field must be visible from this package; any earlier value on the
    // fragment is overwritten.
    instance.mEmptyStateWatcher = mEmptyStateWatcher;
  }
}
