/*
 * Supplies mRetrofit to an existing SeltevexDownloadManagerImp. create wraps a Retrofit provider
 * in a new injector. injectMembers pulls one value from that provider and forwards it to the
 * static injectMRetrofit, which only assigns the field.
 */
package com.seltevex.recruit.utils.downloadmanager.sources;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Fills mRetrofit on a SeltevexDownloadManagerImp that already exists; injecting twice replaces the
 * first value with the provider's next result.
 */
public final class SeltevexDownloadManagerImp_MembersInjector implements MembersInjector<SeltevexDownloadManagerImp> {
  private final Provider<Retrofit> mRetrofitProvider;

  public SeltevexDownloadManagerImp_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public void injectMembers(SeltevexDownloadManagerImp instance) {
    // Provider.get runs here and not at construction, so the Retrofit value is fetched only when
    // injection happens.
    injectMRetrofit(instance, mRetrofitProvider.get());
  }

  public static MembersInjector<SeltevexDownloadManagerImp> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new SeltevexDownloadManagerImp_MembersInjector(mRetrofitProvider);
  }

  public static void injectMRetrofit(SeltevexDownloadManagerImp instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }
}
