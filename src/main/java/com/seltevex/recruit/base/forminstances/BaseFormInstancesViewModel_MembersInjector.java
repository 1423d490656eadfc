/*
 * Sets the candidateRepositoryI field on a BaseFormInstancesViewModel that already exists. The
 * repository comes from the stored Provider once per injectMembers call.
 */
package com.seltevex.recruit.base.forminstances;

import com.seltevex.recruit.models.candidate.repo.CandidateRepositoryI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFormInstancesViewModel_MembersInjector implements MembersInjector<BaseFormInstancesViewModel> {
  private final Provider<CandidateRepositoryI> candidateRepositoryIProvider;

  public BaseFormInstancesViewModel_MembersInjector(
      Provider<CandidateRepositoryI> candidateRepositoryIProvider) {
    this.candidateRepositoryIProvider = candidateRepositoryIProvider;
  }

  public static MembersInjector<BaseFormInstancesViewModel> create(
      Provider<CandidateRepositoryI> candidateRepositoryIProvider) {
    return new BaseFormInstancesViewModel_MembersInjector(candidateRepositoryIProvider);
  }

  @Override
  public void injectMembers(BaseFormInstancesViewModel instance) {
    injectCandidateRepositoryI(instance, candidateRepositoryIProvider.get());
  }

  public static void injectCandidateRepositoryI(BaseFormInstancesViewModel instance,
      CandidateRepositoryI candidateRepositoryI) {
    // Assigns the field directly, so candidateRepositoryI must stay non-private and within this
    // package for this line to compile.
    instance.candidateRepositoryI = candidateRepositoryI;
  }
}
