/*
 * Provides AssessmentRepositoryI through DataModule as a Dagger Factory. The static proxy does the
 * real work: it calls the module and throws if the result is null. get() just forwards to it.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.models.assessment.repo.AssessmentRepositoryI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesAssessmentRepositoryI$app_cognizantReleaseFactory implements Factory<AssessmentRepositoryI> {
  private final DataModule module;

  public DataModule_ProvidesAssessmentRepositoryI$app_cognizantReleaseFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public AssessmentRepositoryI get() {
    // Each call goes back to the module, since this factory holds no result.
    return proxyProvidesAssessmentRepositoryI$app_cognizantRelease(module);
  }

  public static DataModule_ProvidesAssessmentRepositoryI$app_cognizantReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvidesAssessmentRepositoryI$app_cognizantReleaseFactory(module);
  }

  public static AssessmentRepositoryI proxyProvidesAssessmentRepositoryI$app_cognizantRelease(
      DataModule instance) {
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesAssessmentRepositoryI$app_cognizantRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
