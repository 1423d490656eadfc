/*
 * Builds a Retrofit through NetworkModule from a Gson and an OkHttpClient that arrive through
 * providers. Each get() first pulls both inputs, then hands them with the module to the static
 * proxy, which calls the module's provide method and rejects a null Retrofit.
 */
package com.seltevex.recruit.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofit$app_cognizantReleaseFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Resolved on every get(), not at construction, so constructing this factory creates neither
   * object.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofit$app_cognizantReleaseFactory(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments evaluate left to right, so the Gson is requested before the OkHttpClient.
    return proxyProvideRetrofit$app_cognizantRelease(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofit$app_cognizantReleaseFactory create(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofit$app_cognizantReleaseFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit$app_cognizantRelease(NetworkModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit$app_cognizantRelease(gson, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
