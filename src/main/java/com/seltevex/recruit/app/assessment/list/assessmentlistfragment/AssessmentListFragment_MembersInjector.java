package com.seltevex.recruit.app.assessment.list.assessmentlistfragment;

import com.seltevex.recruit.base.emptystates.EmptyStateWatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mEmptyStateWatcher on an already built fragment. The field is assigned directly, so it
 * must stay non-private and the fragment must stay in this package.
 */
public final class AssessmentListFragment_MembersInjector implements MembersInjector<AssessmentListFragment> {
  private final Provider<EmptyStateWatcher> mEmptyStateWatcherProvider;

  public AssessmentListFragment_MembersInjector(Provider<EmptyStateWatcher> mEmptyStateWatcherProvider) {
    this.mEmptyStateWatcherProvider = mEmptyStateWatcherProvider;
  }

  @Override
  public void injectMembers(AssessmentListFragment instance) {
    injectMEmptyStateWatcher(instance, mEmptyStateWatcherProvider.get());
  }

  public static MembersInjector<AssessmentListFragment> create(
      Provider<EmptyStateWatcher> mEmptyStateWatcherProvider) {
    return new AssessmentListFragment_MembersInjector(mEmptyStateWatcherProvider);
  }

  public static void injectMEmptyStateWatcher(AssessmentListFragment instance,
      EmptyStateWatcher mEmptyStateWatcher) {
    instance.mEmptyStateWatcher = mEmptyStateWatcher;
  }
}
