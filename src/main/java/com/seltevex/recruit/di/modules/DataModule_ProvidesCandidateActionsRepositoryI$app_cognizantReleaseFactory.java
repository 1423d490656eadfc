/*
 * Turns DataModule's candidate-actions repository method into a Dagger Factory for
 * CandidateActionsRepositoryI. Construction only stores the module. Each get() passes through the
 * static proxy, which adds a null check.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesCandidateActionsRepositoryI$app_cognizantReleaseFactory implements Factory<CandidateActionsRepositoryI> {
  private final DataModule module;

  public DataModule_ProvidesCandidateActionsRepositoryI$app_cognizantReleaseFactory(
      DataModule module) {
    // Not checked for null; a missing module causes a NullPointerException at get() time instead.
    this.module = module;
  }

  @Override
  public CandidateActionsRepositoryI get() {
    // Every call reaches the module again, since this factory keeps no instance.
    return proxyProvidesCandidateActionsRepositoryI$app_cognizantRelease(module);
  }

  public static DataModule_ProvidesCandidateActionsRepositoryI$app_cognizantReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvidesCandidateActionsRepositoryI$app_cognizantReleaseFactory(module);
  }

  public static CandidateActionsRepositoryI proxyProvidesCandidateActionsRepositoryI$app_cognizantRelease(
      DataModule instance) {
    // A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCandidateActionsRepositoryI$app_cognizantRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
