/*
 * Writes a Retrofit instance into the mRetrofit field of a CalendarRepository that was built
 * elsewhere. injectMembers asks the Provider for a Retrofit on every call and hands it to the
 * static injectMRetrofit, which does the one field write.
 */
package com.seltevex.recruit.models.calendar.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CalendarRepository_MembersInjector
    implements MembersInjector<CalendarRepository> {
  private final Provider<Retrofit> mRetrofitProvider;

  public CalendarRepository_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public void injectMembers(CalendarRepository instance) {
    injectMRetrofit(instance, mRetrofitProvider.get());
  }

  public static MembersInjector<CalendarRepository> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new CalendarRepository_MembersInjector(mRetrofitProvider);
  }

  public static void injectMRetrofit(CalendarRepository instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }
}
