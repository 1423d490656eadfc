/*
 * Fills the mRetrofit field of an existing CandidateRepository, and nothing is cached here.
 * injectMembers pulls a Retrofit from the Provider each time it runs, then passes it to the static
 * injectMRetrofit, which only assigns the field.
 */
package com.seltevex.recruit.models.candidate.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CandidateRepository_MembersInjector
    implements MembersInjector<CandidateRepository> {
  private final Provider<Retrofit> mRetrofitProvider;

  public CandidateRepository_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public void injectMembers(CandidateRepository instance) {
    injectMRetrofit(instance, mRetrofitProvider.get());
  }

  public static MembersInjector<CandidateRepository> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new CandidateRepository_MembersInjector(mRetrofitProvider);
  }

  public static void injectMRetrofit(CandidateRepository instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }
}
