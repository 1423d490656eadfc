/*
 * Injects two repository fields into an existing BaseSectionViewModel: the section-candidate
 * repository and the candidate repository, each taken from its own Provider. injectMembers calls
 * the two static helpers in a fixed order, section repository first. The static helpers also let a
 * caller set either field on its own.
 */
package com.seltevex.recruit.base.section;

import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepositoryI;
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSectionViewModel_MembersInjector implements MembersInjector<BaseSectionViewModel> {
  private final Provider<AssessmentSectionCandidateRepositoryI> assessmentSectionCandidateRepositoryIProvider;

  private final Provider<AssessmentCandidateRepositoryI> assessmentCandidateRepositoryIProvider;

  public BaseSectionViewModel_MembersInjector(
      Provider<AssessmentSectionCandidateRepositoryI> assessmentSectionCandidateRepositoryIProvider,
      Provider<AssessmentCandidateRepositoryI> assessmentCandidateRepositoryIProvider) {
    this.assessmentSectionCandidateRepositoryIProvider = assessmentSectionCandidateRepositoryIProvider;
    this.assessmentCandidateRepositoryIProvider = assessmentCandidateRepositoryIProvider;
  }

  public static MembersInjector<BaseSectionViewModel> create(
      Provider<AssessmentSectionCandidateRepositoryI> assessmentSectionCandidateRepositoryIProvider,
      Provider<AssessmentCandidateRepositoryI> assessmentCandidateRepositoryIProvider) {
    return new BaseSectionViewModel_MembersInjector(assessmentSectionCandidateRepositoryIProvider, assessmentCandidateRepositoryIProvider);
  }

  @Override
  public void injectMembers(BaseSectionViewModel instance) {
    // Runs before the next line, so if this Provider's get() throws,
    // assessmentCandidateRepositoryI is left unset on the instance.
    injectAssessmentSectionCandidateRepositoryI(instance, assessmentSectionCandidateRepositoryIProvider.get());
    injectAssessmentCandidateRepositoryI(instance, assessmentCandidateRepositoryIProvider.get());
  }

  public static void injectAssessmentSectionCandidateRepositoryI(BaseSectionViewModel instance,
      AssessmentSectionCandidateRepositoryI assessmentSectionCandidateRepositoryI) {
    // Writes the field directly, so the field must remain visible to this package.
    instance.assessmentSectionCandidateRepositoryI = assessmentSectionCandidateRepositoryI;
  }

  public static void injectAssessmentCandidateRepositoryI(BaseSectionViewModel instance,
      AssessmentCandidateRepositoryI assessmentCandidateRepositoryI) {
    // Neither helper reads the other field, so swapping the calls in injectMembers only matters if
    // a Provider's get() has side effects.
    instance.assessmentCandidateRepositoryI = assessmentCandidateRepositoryI;
  }
}
