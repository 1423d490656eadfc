/*
 * Provides FormRepositoryI from a DataModule as a Dagger Factory. The static proxy calls the
 * module and fails on null, and get() forwards to it.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.models.form.repo.FormRepositoryI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesFormRepositoryI$app_cognizantReleaseFactory implements Factory<FormRepositoryI> {
  private final DataModule module;

  public DataModule_ProvidesFormRepositoryI$app_cognizantReleaseFactory(DataModule module) {
    // The module is kept unchecked; a null one fails only when get() is called.
    this.module = module;
  }

  @Override
  public FormRepositoryI get() {
    // Each call asks the module again; no value is stored here.
    return proxyProvidesFormRepositoryI$app_cognizantRelease(module);
  }

  public static DataModule_ProvidesFormRepositoryI$app_cognizantReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvidesFormRepositoryI$app_cognizantReleaseFactory(module);
  }

  public static FormRepositoryI proxyProvidesFormRepositoryI$app_cognizantRelease(
      DataModule instance) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesFormRepositoryI$app_cognizantRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
