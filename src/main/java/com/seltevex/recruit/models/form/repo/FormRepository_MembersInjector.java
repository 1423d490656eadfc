/*
 * Gives an already constructed FormRepository its Retrofit dependency by direct field assignment.
 * Each injectMembers call takes a value from the Provider and delegates the write to the static
 * injectMRetrofit, which other code can also call with a Retrofit it already holds.
 */
package com.seltevex.recruit.models.form.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FormRepository_MembersInjector implements MembersInjector<FormRepository> {
  private final Provider<Retrofit> mRetrofitProvider;

  public FormRepository_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public void injectMembers(FormRepository instance) {
    injectMRetrofit(instance, mRetrofitProvider.get());
  }

  public static MembersInjector<FormRepository> create(Provider<Retrofit> mRetrofitProvider) {
    return new FormRepository_MembersInjector(mRetrofitProvider);
  }

  public static void injectMRetrofit(FormRepository instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }
}
