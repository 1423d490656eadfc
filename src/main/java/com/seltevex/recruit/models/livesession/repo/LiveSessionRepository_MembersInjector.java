/*
 * Sets the mRetrofit field of a LiveSessionRepository from a Provider of Retrofit. injectMembers
 * reads the Provider anew each time it runs and passes the result to the static injectMRetrofit.
 * Because the field is written from outside after construction, it cannot be final or private.
 */
package com.seltevex.recruit.models.livesession.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveSessionRepository_MembersInjector
    implements MembersInjector<LiveSessionRepository> {
  private final Provider<Retrofit> mRetrofitProvider;

  public LiveSessionRepository_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public void injectMembers(LiveSessionRepository instance) {
    injectMRetrofit(instance, mRetrofitProvider.get());
  }

  public static MembersInjector<LiveSessionRepository> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new LiveSessionRepository_MembersInjector(mRetrofitProvider);
  }

  public static void injectMRetrofit(LiveSessionRepository instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }
}
