/*
 * Sets the mRetrofit field on an existing AssessmentRepository using a Retrofit from a provider;
 * injectMembers fetches one per call and writes it through the static helper.
 */
package com.seltevex.recruit.models.assessment.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AssessmentRepository_MembersInjector
    implements MembersInjector<AssessmentRepository> {
  private final Provider<Retrofit> mRetrofitProvider;

  public AssessmentRepository_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public void injectMembers(AssessmentRepository instance) {
    injectMRetrofit(instance, mRetrofitProvider.get());
  }

  public static MembersInjector<AssessmentRepository> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new AssessmentRepository_MembersInjector(mRetrofitProvider);
  }

  /**
   * Assigns directly, replacing whatever the field held; a null mRetrofit is stored as is.
   */
  public static void injectMRetrofit(AssessmentRepository instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }
}
