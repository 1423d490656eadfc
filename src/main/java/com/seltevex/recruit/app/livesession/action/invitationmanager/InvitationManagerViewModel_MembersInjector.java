/*
 * Fills three repository fields of the invitation manager view model: assessment sections,
 * assessments and assessment candidates. Each repository comes from its own provider, all three
 * fixed when the injector is constructed. injectMembers reads one value from each provider and
 * stores it through the matching static setter. Each setter writes only its own field, so any of
 * them can be called alone to replace one repository without touching the others.
 */
package com.seltevex.recruit.app.livesession.action.invitationmanager;

import com.seltevex.recruit.models.assessment.repo.AssessmentRepositoryI;
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepositoryI;
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepositoryI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationManagerViewModel_MembersInjector implements MembersInjector<InvitationManagerViewModel> {
  private final Provider<AssessmentSectionRepositoryI> assessmentSectionRepositoryIProvider;

  private final Provider<AssessmentRepositoryI> assessmentRepositoryIProvider;

  private final Provider<AssessmentCandidateRepositoryI> assessmentCandidateRepositoryIProvider;

  /**
   * Parameter order is section, assessment, candidate, the same as in create and the field
   * declarations; the three types differ, so swapped arguments do not compile.
   */
  public InvitationManagerViewModel_MembersInjector(
      Provider<AssessmentSectionRepositoryI> assessmentSectionRepositoryIProvider,
      Provider<AssessmentRepositoryI> assessmentRepositoryIProvider,
      Provider<AssessmentCandidateRepositoryI> assessmentCandidateRepositoryIProvider) {
    this.assessmentSectionRepositoryIProvider = assessmentSectionRepositoryIProvider;
    this.assessmentRepositoryIProvider = assessmentRepositoryIProvider;
    this.assessmentCandidateRepositoryIProvider = assessmentCandidateRepositoryIProvider;
  }

  @Override
  public void injectMembers(InvitationManagerViewModel instance) {
    // Fields are set one at a time in the order section, assessment, candidate; if a later
    // provider's get throws, the fields set before it keep their new values.
    injectAssessmentSectionRepositoryI(instance, assessmentSectionRepositoryIProvider.get());
    injectAssessmentRepositoryI(instance, assessmentRepositoryIProvider.get());
    injectAssessmentCandidateRepositoryI(instance, assessmentCandidateRepositoryIProvider.get());
  }

  public static MembersInjector<InvitationManagerViewModel> create(
      Provider<AssessmentSectionRepositoryI> assessmentSectionRepositoryIProvider,
      Provider<AssessmentRepositoryI> assessmentRepositoryIProvider,
      Provider<AssessmentCandidateRepositoryI> assessmentCandidateRepositoryIProvider) {
    // Arguments pass through in the same order the constructor declares them.
    return new InvitationManagerViewModel_MembersInjector(assessmentSectionRepositoryIProvider, assessmentRepositoryIProvider, assessmentCandidateRepositoryIProvider);
  }

  public static void injectAssessmentSectionRepositoryI(InvitationManagerViewModel instance,
      AssessmentSectionRepositoryI assessmentSectionRepositoryI) {
    instance.assessmentSectionRepositoryI = assessmentSectionRepositoryI;
  }

  public static void injectAssessmentRepositoryI(InvitationManagerViewModel instance,
      AssessmentRepositoryI assessmentRepositoryI) {
    instance.assessmentRepositoryI = assessmentRepositoryI;
  }

  public static void injectAssessmentCandidateRepositoryI(InvitationManagerViewModel instance,
      AssessmentCandidateRepositoryI assessmentCandidateRepositoryI) {
    instance.assessmentCandidateRepositoryI = assessmentCandidateRepositoryI;
  }
}
