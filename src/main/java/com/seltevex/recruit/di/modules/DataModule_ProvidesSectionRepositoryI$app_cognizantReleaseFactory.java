/*
 * Exposes DataModule's section-repository method as a Dagger Factory for SectionRepositoryI.
 * create() and the constructor both just store the module. get() runs the null-checked static
 * proxy.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.models.section.repo.SectionRepositoryI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesSectionRepositoryI$app_cognizantReleaseFactory implements Factory<SectionRepositoryI> {
  private final DataModule module;

  public DataModule_ProvidesSectionRepositoryI$app_cognizantReleaseFactory(DataModule module) {
    // No null check on the module itself; that failure appears on the first get().
    this.module = module;
  }

  @Override
  public SectionRepositoryI get() {
    // Goes back to the module on every call rather than caching.
    return proxyProvidesSectionRepositoryI$app_cognizantRelease(module);
  }

  public static DataModule_ProvidesSectionRepositoryI$app_cognizantReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvidesSectionRepositoryI$app_cognizantReleaseFactory(module);
  }

  public static SectionRepositoryI proxyProvidesSectionRepositoryI$app_cognizantRelease(
      DataModule instance) {
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesSectionRepositoryI$app_cognizantRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
