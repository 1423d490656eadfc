/*
 * Supplies the Application held by an ApplicationModule as a Dagger Factory. get() delegates to
 * the static proxy, which calls the module's provide method and rejects a null result.
 */
package com.seltevex.recruit.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplication$app_cognizantReleaseFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplication$app_cognizantReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Nothing is cached here, so each get() asks the module again.
    return proxyProvideApplication$app_cognizantRelease(module);
  }

  public static ApplicationModule_ProvideApplication$app_cognizantReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApplication$app_cognizantReleaseFactory(module);
  }

  public static Application proxyProvideApplication$app_cognizantRelease(
      ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideApplication$app_cognizantRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
