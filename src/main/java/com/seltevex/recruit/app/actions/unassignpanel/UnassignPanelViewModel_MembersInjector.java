package com.seltevex.recruit.app.actions.unassignpanel;

import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI;
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets the @Inject fields of UnassignPanelViewModel on an instance that is already constructed. */
public final class UnassignPanelViewModel_MembersInjector implements MembersInjector<UnassignPanelViewModel> {
  private final Provider<CandidateActionsRepositoryI> candidateActionsRepositoryIProvider;
  private final Provider<AssessmentSectionCandidateRepositoryI> assessmentSectionCandidateRepositoryIProvider;

  public UnassignPanelViewModel_MembersInjector(Provider<CandidateActionsRepositoryI> candidateActionsRepositoryIProvider, Provider<AssessmentSectionCandidateRepositoryI> assessmentSectionCandidateRepositoryIProvider) {
    this.candidateActionsRepositoryIProvider = candidateActionsRepositoryIProvider;
    this.assessmentSectionCandidateRepositoryIProvider = assessmentSectionCandidateRepositoryIProvider;
  }

  public static MembersInjector<UnassignPanelViewModel> create(Provider<CandidateActionsRepositoryI> candidateActionsRepositoryIProvider, Provider<AssessmentSectionCandidateRepositoryI> assessmentSectionCandidateRepositoryIProvider) {
    return new UnassignPanelViewModel_MembersInjector(candidateActionsRepositoryIProvider, assessmentSectionCandidateRepositoryIProvider);
  }

  @Override
  public void injectMembers(UnassignPanelViewModel instance) {
    injectCandidateActionsRepositoryI(instance, candidateActionsRepositoryIProvider.get());
    injectAssessmentSectionCandidateRepositoryI(instance, assessmentSectionCandidateRepositoryIProvider.get());
  }

  public static void injectCandidateActionsRepositoryI(UnassignPanelViewModel instance, CandidateActionsRepositoryI candidateActionsRepositoryI) {
    instance.candidateActionsRepositoryI = candidateActionsRepositoryI;
  }

  public static void injectAssessmentSectionCandidateRepositoryI(UnassignPanelViewModel instance, AssessmentSectionCandidateRepositoryI assessmentSectionCandidateRepositoryI) {
    instance.assessmentSectionCandidateRepositoryI = assessmentSectionCandidateRepositoryI;
  }
}
