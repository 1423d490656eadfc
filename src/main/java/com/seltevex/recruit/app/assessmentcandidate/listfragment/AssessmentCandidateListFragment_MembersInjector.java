package com.seltevex.recruit.app.assessmentcandidate.listfragment;

import com.seltevex.recruit.base.emptystates.EmptyStateWatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mEmptyStateWatcher on an already built fragment. The field is assigned directly, so it
 * must stay non-private and the fragment must stay in this package.
 */
public final class AssessmentCandidateListFragment_MembersInjector implements MembersInjector<AssessmentCandidateListFragment> {
  private final Provider<EmptyStateWatcher> mEmptyStateWatcherProvider;

  public AssessmentCandidateListFragment_MembersInjector(Provider<EmptyStateWatcher> mEmptyStateWatcherProvider) {
    this.mEmptyStateWatcherProvider = mEmptyStateWatcherProvider;
  }

  @Override
  public void injectMembers(AssessmentCandidateListFragment instance) {
    injectMEmptyStateWatcher(instance, mEmptyStateWatcherProvider.get());
  }

  public static MembersInjector<AssessmentCandidateListFragment> create(
      Provider<EmptyStateWatcher> mEmptyStateWatcherProvider) {
    return new AssessmentCandidateListFragment_MembersInjector(mEmptyStateWatcherProvider);
  }

  public static void injectMEmptyStateWatcher(AssessmentCandidateListFragment instance,
      EmptyStateWatcher mEmptyStateWatcher) {
    instance.mEmptyStateWatcher = mEmptyStateWatcher;
  }
}
