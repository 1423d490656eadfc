/*
 * Adapts DataModule's assessment-section-candidate repository method to a Dagger Factory for
 * AssessmentSectionCandidateRepositoryI. Callers may use an instance's get() or call the static
 * proxy directly with a module. Both paths run the same null-checked module call.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesAssessmentSectionCandidateRepositoryI$app_cognizantReleaseFactory implements Factory<AssessmentSectionCandidateRepositoryI> {
  private final DataModule module;

  public DataModule_ProvidesAssessmentSectionCandidateRepositoryI$app_cognizantReleaseFactory(
      DataModule module) {
    // Only keeps the reference; no check, so a null module fails later inside the proxy.
    this.module = module;
  }

  @Override
  public AssessmentSectionCandidateRepositoryI get() {
    // Forwards to the proxy on every call and caches nothing.
    return proxyProvidesAssessmentSectionCandidateRepositoryI$app_cognizantRelease(module);
  }

  public static DataModule_ProvidesAssessmentSectionCandidateRepositoryI$app_cognizantReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvidesAssessmentSectionCandidateRepositoryI$app_cognizantReleaseFactory(module);
  }

  public static AssessmentSectionCandidateRepositoryI proxyProvidesAssessmentSectionCandidateRepositoryI$app_cognizantRelease(
      DataModule instance) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.providesAssessmentSectionCandidateRepositoryI$app_cognizantRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
