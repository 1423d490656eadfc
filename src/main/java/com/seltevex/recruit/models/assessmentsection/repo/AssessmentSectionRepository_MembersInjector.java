/*
 * Sets the mRetrofit field on an existing AssessmentSectionRepository from a Retrofit provider;
 * each injectMembers call requests one Retrofit and stores it via the static helper.
 */
package com.seltevex.recruit.models.assessmentsection.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AssessmentSectionRepository_MembersInjector
    implements MembersInjector<AssessmentSectionRepository> {
  private final Provider<Retrofit> mRetrofitProvider;

  public AssessmentSectionRepository_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public void injectMembers(AssessmentSectionRepository instance) {
    injectMRetrofit(instance, mRetrofitProvider.get());
  }

  public static MembersInjector<AssessmentSectionRepository> create(
      Provider<Retrofit> mRetrofitProvider) {
    return new AssessmentSectionRepository_MembersInjector(mRetrofitProvider);
  }

  /**
   * Writes the field directly, so it must be reachable from this package; any earlier value is
   * overwritten and null is not rejected.
   */
  public static void injectMRetrofit(AssessmentSectionRepository instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }
}
