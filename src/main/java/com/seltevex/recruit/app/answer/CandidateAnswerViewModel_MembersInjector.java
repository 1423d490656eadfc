package com.seltevex.recruit.app.answer;

import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets the @Inject fields of CandidateAnswerViewModel on an instance that is already constructed. */
public final class CandidateAnswerViewModel_MembersInjector implements MembersInjector<CandidateAnswerViewModel> {
  private final Provider<AssessmentSectionCandidateRepositoryI> assessmentSectionCandidateRepositoryIProvider;

  public CandidateAnswerViewModel_MembersInjector(Provider<AssessmentSectionCandidateRepositoryI> assessmentSectionCandidateRepositoryIProvider) {
    this.assessmentSectionCandidateRepositoryIProvider = assessmentSectionCandidateRepositoryIProvider;
  }

  public static MembersInjector<CandidateAnswerViewModel> create(Provider<AssessmentSectionCandidateRepositoryI> assessmentSectionCandidateRepositoryIProvider) {
    return new CandidateAnswerViewModel_MembersInjector(assessmentSectionCandidateRepositoryIProvider);
  }

  @Override
  public void injectMembers(CandidateAnswerViewModel instance) {
    injectAssessmentSectionCandidateRepositoryI(instance, assessmentSectionCandidateRepositoryIProvider.get());
  }

  public static void injectAssessmentSectionCandidateRepositoryI(CandidateAnswerViewModel instance, AssessmentSectionCandidateRepositoryI assessmentSectionCandidateRepositoryI) {
    instance.assessmentSectionCandidateRepositoryI = assessmentSectionCandidateRepositoryI;
  }
}
