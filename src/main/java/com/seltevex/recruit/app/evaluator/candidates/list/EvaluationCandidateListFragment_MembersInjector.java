/*
 * Hands the evaluator-side candidate list fragment an empty-state watcher. The injector holds just
 * the provider. injectMembers resolves a watcher from it and delegates the write to the static
 * setter, the single place in this code where the fragment's field is assigned.
 */
package com.seltevex.recruit.app.evaluator.candidates.list;

import com.seltevex.recruit.base.emptystates.EmptyStateWatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationCandidateListFragment_MembersInjector implements MembersInjector<EvaluationCandidateListFragment> {
  private final Provider<EmptyStateWatcher> mEmptyStateWatcherProvider;

  public EvaluationCandidateListFragment_MembersInjector(
      Provider<EmptyStateWatcher> mEmptyStateWatcherProvider) {
    this.mEmptyStateWatcherProvider = mEmptyStateWatcherProvider;
  }

  @Override
  public void injectMembers(EvaluationCandidateListFragment instance) {
    // Going through the static setter keeps the field write in one method that other code can also
    // call with a watcher it already has.
    injectMEmptyStateWatcher(instance, mEmptyStateWatcherProvider.get());
  }

  public static MembersInjector<EvaluationCandidateListFragment> create(
      Provider<EmptyStateWatcher> mEmptyStateWatcherProvider) {
    return new EvaluationCandidateListFragment_MembersInjector(mEmptyStateWatcherProvider);
  }

  public static void injectMEmptyStateWatcher(EvaluationCandidateListFragment instance,
      EmptyStateWatcher mEmptyStateWatcher) {
    instance.mEmptyStateWatcher = mEmptyStateWatcher;
  }
}
