/*
 * Hands Dagger the Gson instance from a NetworkModule; the Retrofit factory in this package takes
 * such a Gson as an input. get() calls the static proxy, which null-checks the module's result.
 */
package com.seltevex.recruit.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGson$app_cognizantReleaseFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGson$app_cognizantReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return proxyProvideGson$app_cognizantRelease(module);
  }

  public static NetworkModule_ProvideGson$app_cognizantReleaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGson$app_cognizantReleaseFactory(module);
  }

  /**
   * A null return throws NullPointerException carrying the message below.
   */
  public static Gson proxyProvideGson$app_cognizantRelease(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson$app_cognizantRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
