/*
 * Fills the mRetrofit field of a CandidateActionsRepository that already exists, taking the
 * Retrofit from a provider. injectMembers asks the provider once per call and writes through the
 * static helper.
 */
package com.seltevex.recruit.models.actions.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CandidateActionsRepository_MembersInjector
    implements MembersInjector<CandidateActionsRepository> {
  private final Provider<Retrofit> mRetrofitProvider;

  public CandidateActionsRepository_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public void injectMembers(CandidateActionsRepository instance) {
    injectMRetrofit(instance, mRetrofitProvider.get());
  }

  public static MembersInjector<CandidateActionsRepository> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new CandidateActionsRepository_MembersInjector(mRetrofitProvider);
  }

  /**
   * Plain field assignment, so the field must be visible within this package; an earlier value is
   * overwritten.
   */
  public static void injectMRetrofit(CandidateActionsRepository instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }
}
