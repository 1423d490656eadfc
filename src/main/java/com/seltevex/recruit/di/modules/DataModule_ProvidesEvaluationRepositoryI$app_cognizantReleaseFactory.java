/*
 * Supplies EvaluationRepositoryI from a DataModule as a Dagger Factory. get() delegates to the
 * static proxy, which calls the module and rejects a null result.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.models.evaluation.repo.EvaluationRepositoryI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesEvaluationRepositoryI$app_cognizantReleaseFactory implements Factory<EvaluationRepositoryI> {
  private final DataModule module;

  public DataModule_ProvidesEvaluationRepositoryI$app_cognizantReleaseFactory(DataModule module) {
    // Holds only the module reference, which is not checked for null.
    this.module = module;
  }

  @Override
  public EvaluationRepositoryI get() {
    // Nothing is cached, so each call runs the module's method again.
    return proxyProvidesEvaluationRepositoryI$app_cognizantRelease(module);
  }

  public static DataModule_ProvidesEvaluationRepositoryI$app_cognizantReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvidesEvaluationRepositoryI$app_cognizantReleaseFactory(module);
  }

  public static EvaluationRepositoryI proxyProvidesEvaluationRepositoryI$app_cognizantRelease(
      DataModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesEvaluationRepositoryI$app_cognizantRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
