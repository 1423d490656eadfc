/*
 * Provides AssessmentSectionRepositoryI from a DataModule as a Dagger Factory. get() forwards to
 * the static proxy, which calls the module's method and will not return null.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepositoryI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesAssessmentSectionRepositoryI$app_cognizantReleaseFactory implements Factory<AssessmentSectionRepositoryI> {
  private final DataModule module;

  public DataModule_ProvidesAssessmentSectionRepositoryI$app_cognizantReleaseFactory(
      DataModule module) {
    // The module is stored as given; a null module is not detected until get() runs.
    this.module = module;
  }

  @Override
  public AssessmentSectionRepositoryI get() {
    // Asks the module afresh on each call; nothing is kept here.
    return proxyProvidesAssessmentSectionRepositoryI$app_cognizantRelease(module);
  }

  public static DataModule_ProvidesAssessmentSectionRepositoryI$app_cognizantReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvidesAssessmentSectionRepositoryI$app_cognizantReleaseFactory(module);
  }

  public static AssessmentSectionRepositoryI proxyProvidesAssessmentSectionRepositoryI$app_cognizantRelease(
      DataModule instance) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAssessmentSectionRepositoryI$app_cognizantRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
