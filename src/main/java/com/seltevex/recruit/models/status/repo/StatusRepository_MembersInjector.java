/*
 * Assigns a Retrofit instance to the mRetrofit field of an existing StatusRepository. The provider
 * given to create or the constructor is kept, and each injectMembers call fetches one value from
 * it and passes it to the static injectMRetrofit, which writes the field directly.
 */
package com.seltevex.recruit.models.status.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StatusRepository_MembersInjector implements MembersInjector<StatusRepository> {
  private final Provider<Retrofit> mRetrofitProvider;

  public StatusRepository_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public void injectMembers(StatusRepository instance) {
    injectMRetrofit(instance, mRetrofitProvider.get());
  }

  public static MembersInjector<StatusRepository> create(Provider<Retrofit> mRetrofitProvider) {
    return new StatusRepository_MembersInjector(mRetrofitProvider);
  }

  public static void injectMRetrofit(StatusRepository instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }
}
