/*
 * Supplies a Context from an ApplicationModule as a Dagger Factory. get() goes through a static
 * proxy that calls the module and turns a null result into an exception.
 */
package com.seltevex.recruit.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContext$app_cognizantReleaseFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContext$app_cognizantReleaseFactory(ApplicationModule module) {
    // The module is not checked here; a null module fails only when get() calls into it.
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext$app_cognizantRelease(module);
  }

  public static ApplicationModule_ProvideContext$app_cognizantReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideContext$app_cognizantReleaseFactory(module);
  }

  public static Context proxyProvideContext$app_cognizantRelease(ApplicationModule instance) {
    // A null Context from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContext$app_cognizantRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
