/*
 * Injects a Retrofit instance into the mRetrofit field of a LiveSessionDetailActionRepository
 * after that object has been constructed. The Provider given to the constructor or to create is
 * queried once per injectMembers call. The value goes through the static injectMRetrofit, whose
 * only work is the field assignment.
 */
package com.seltevex.recruit.models.livesession.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveSessionDetailActionRepository_MembersInjector
    implements MembersInjector<LiveSessionDetailActionRepository> {
  private final Provider<Retrofit> mRetrofitProvider;

  public LiveSessionDetailActionRepository_MembersInjector(
      Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public void injectMembers(LiveSessionDetailActionRepository instance) {
    injectMRetrofit(instance, mRetrofitProvider.get());
  }

  public static MembersInjector<LiveSessionDetailActionRepository> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new LiveSessionDetailActionRepository_MembersInjector(mRetrofitProvider);
  }

  public static void injectMRetrofit(
      LiveSessionDetailActionRepository instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }
}
