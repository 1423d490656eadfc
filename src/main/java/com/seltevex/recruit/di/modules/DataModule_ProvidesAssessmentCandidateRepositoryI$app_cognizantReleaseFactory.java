/*
 * Exposes DataModule's assessment-candidate repository method as a Dagger Factory for
 * AssessmentCandidateRepositoryI. get() and the static proxy both end in the same module call,
 * guarded against null.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepositoryI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesAssessmentCandidateRepositoryI$app_cognizantReleaseFactory implements Factory<AssessmentCandidateRepositoryI> {
  private final DataModule module;

  public DataModule_ProvidesAssessmentCandidateRepositoryI$app_cognizantReleaseFactory(
      DataModule module) {
    // Stores the module without checking it; a null module surfaces only on the first get().
    this.module = module;
  }

  @Override
  public AssessmentCandidateRepositoryI get() {
    // No caching: each call reaches the module's provide method again.
    return proxyProvidesAssessmentCandidateRepositoryI$app_cognizantRelease(module);
  }

  public static DataModule_ProvidesAssessmentCandidateRepositoryI$app_cognizantReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvidesAssessmentCandidateRepositoryI$app_cognizantReleaseFactory(module);
  }

  public static AssessmentCandidateRepositoryI proxyProvidesAssessmentCandidateRepositoryI$app_cognizantRelease(
      DataModule instance) {
    // Rejects a null repository with a NullPointerException rather than returning it.
    return Preconditions.checkNotNull(instance.providesAssessmentCandidateRepositoryI$app_cognizantRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
