/*
 * Wraps DataModule's candidate-repository method as a Dagger Factory for CandidateRepositoryI.
 * create() and the constructor are interchangeable, and get() routes through the static proxy,
 * which refuses null.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.models.candidate.repo.CandidateRepositoryI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideCandidateRepositoryI$app_cognizantReleaseFactory implements Factory<CandidateRepositoryI> {
  private final DataModule module;

  public DataModule_ProvideCandidateRepositoryI$app_cognizantReleaseFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CandidateRepositoryI get() {
    // Keeps no instance of its own; every call asks the module again.
    return proxyProvideCandidateRepositoryI$app_cognizantRelease(module);
  }

  public static DataModule_ProvideCandidateRepositoryI$app_cognizantReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvideCandidateRepositoryI$app_cognizantReleaseFactory(module);
  }

  public static CandidateRepositoryI proxyProvideCandidateRepositoryI$app_cognizantRelease(
      DataModule instance) {
    // A null repository from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCandidateRepositoryI$app_cognizantRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
