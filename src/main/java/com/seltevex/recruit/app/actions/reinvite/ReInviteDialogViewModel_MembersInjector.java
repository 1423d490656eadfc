package com.seltevex.recruit.app.actions.reinvite;

import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI;
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets the @Inject fields of ReInviteDialogViewModel on an instance that is already constructed. */
public final class ReInviteDialogViewModel_MembersInjector implements MembersInjector<ReInviteDialogViewModel> {
  private final Provider<CandidateActionsRepositoryI> candidateActionsRepositoryIProvider;
  private final Provider<AssessmentSectionCandidateRepositoryI> assessmentSectionCandidateRepositoryIProvider;

  public ReInviteDialogViewModel_MembersInjector(Provider<CandidateActionsRepositoryI> candidateActionsRepositoryIProvider, Provider<AssessmentSectionCandidateRepositoryI> assessmentSectionCandidateRepositoryIProvider) {
    this.candidateActionsRepositoryIProvider = candidateActionsRepositoryIProvider;
    this.assessmentSectionCandidateRepositoryIProvider = assessmentSectionCandidateRepositoryIProvider;
  }

  public static MembersInjector<ReInviteDialogViewModel> create(Provider<CandidateActionsRepositoryI> candidateActionsRepositoryIProvider, Provider<AssessmentSectionCandidateRepositoryI> assessmentSectionCandidateRepositoryIProvider) {
    return new ReInviteDialogViewModel_MembersInjector(candidateActionsRepositoryIProvider, assessmentSectionCandidateRepositoryIProvider);
  }

  @Override
  public void injectMembers(ReInviteDialogViewModel instance) {
    injectCandidateActionsRepositoryI(instance, candidateActionsRepositoryIProvider.get());
    injectAssessmentSectionCandidateRepositoryI(instance, assessmentSectionCandidateRepositoryIProvider.get());
  }

  public static void injectCandidateActionsRepositoryI(ReInviteDialogViewModel instance, CandidateActionsRepositoryI candidateActionsRepositoryI) {
    instance.candidateActionsRepositoryI = candidateActionsRepositoryI;
  }

  public static void injectAssessmentSectionCandidateRepositoryI(ReInviteDialogViewModel instance, AssessmentSectionCandidateRepositoryI assessmentSectionCandidateRepositoryI) {
    instance.assessmentSectionCandidateRepositoryI = assessmentSectionCandidateRepositoryI;
  }
}
