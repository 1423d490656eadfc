/*
 * Supplies StringResourceHelperI from a DataModule as a Dagger Factory. get() forwards to the
 * static proxy, which calls the module's method and refuses a null helper.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.utils.StringResourceHelperI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesStringResourceHelperI$app_cognizantReleaseFactory implements Factory<StringResourceHelperI> {
  private final DataModule module;

  public DataModule_ProvidesStringResourceHelperI$app_cognizantReleaseFactory(DataModule module) {
    // Stores the module as given; a null module is only noticed when get() runs.
    this.module = module;
  }

  @Override
  public StringResourceHelperI get() {
    // Keeps no result, so each call reaches the module again.
    return proxyProvidesStringResourceHelperI$app_cognizantRelease(module);
  }

  public static DataModule_ProvidesStringResourceHelperI$app_cognizantReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvidesStringResourceHelperI$app_cognizantReleaseFactory(module);
  }

  public static StringResourceHelperI proxyProvidesStringResourceHelperI$app_cognizantRelease(
      DataModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesStringResourceHelperI$app_cognizantRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
