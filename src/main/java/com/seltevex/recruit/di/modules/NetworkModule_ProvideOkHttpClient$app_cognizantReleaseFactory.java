/*
 * Hands Dagger the OkHttpClient from a NetworkModule, which the Retrofit factory in this package
 * consumes alongside Gson. get() goes through the static proxy, which calls the module and rejects
 * a null client.
 */
package com.seltevex.recruit.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClient$app_cognizantReleaseFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClient$app_cognizantReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient$app_cognizantRelease(module);
  }

  public static NetworkModule_ProvideOkHttpClient$app_cognizantReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClient$app_cognizantReleaseFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module yields null; the client is
   * otherwise returned untouched.
   */
  public static OkHttpClient proxyProvideOkHttpClient$app_cognizantRelease(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient$app_cognizantRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
