/*
 * Fills two fields of an existing UserRepository, mRetrofit and localStorage, from two providers
 * kept since construction or create. injectMembers gets one value from each provider and passes it
 * to the matching static setter. Those setters write the fields directly and can be used alone
 * when a value is already at hand.
 */
package com.seltevex.recruit.models.user.repo;

import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<SharedPreferenceLocalStorage> localStorageProvider;

  public UserRepository_MembersInjector(Provider<Retrofit> mRetrofitProvider,
      Provider<SharedPreferenceLocalStorage> localStorageProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public void injectMembers(UserRepository instance) {
    // Retrofit is set before local storage, so if the first provider's get throws, the
    // localStorage field stays unset.
    injectMRetrofit(instance, mRetrofitProvider.get());
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static MembersInjector<UserRepository> create(Provider<Retrofit> mRetrofitProvider,
      Provider<SharedPreferenceLocalStorage> localStorageProvider) {
    return new UserRepository_MembersInjector(mRetrofitProvider, localStorageProvider);
  }

  public static void injectLocalStorage(UserRepository instance,
      SharedPreferenceLocalStorage localStorage) {
    instance.localStorage = localStorage;
  }

  public static void injectMRetrofit(UserRepository instance, Retrofit mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }
}
