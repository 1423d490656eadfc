/*
 * Gives the live session detail activity its shared-preference storage object. create and the
 * constructor keep the provider. injectMembers obtains one storage value from it and assigns it to
 * the activity through the static setter, which can also be used on its own.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail;

import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveSessionDetailActivity_MembersInjector implements MembersInjector<LiveSessionDetailActivity> {
  private final Provider<SharedPreferenceLocalStorage> mSharedPrefProvider;

  public LiveSessionDetailActivity_MembersInjector(
      Provider<SharedPreferenceLocalStorage> mSharedPrefProvider) {
    this.mSharedPrefProvider = mSharedPrefProvider;
  }

  @Override
  public void injectMembers(LiveSessionDetailActivity instance) {
    // The storage value is fetched at injection time, not when this injector is created.
    injectMSharedPref(instance, mSharedPrefProvider.get());
  }

  public static MembersInjector<LiveSessionDetailActivity> create(
      Provider<SharedPreferenceLocalStorage> mSharedPrefProvider) {
    return new LiveSessionDetailActivity_MembersInjector(mSharedPrefProvider);
  }

  public static void injectMSharedPref(LiveSessionDetailActivity instance,
      SharedPreferenceLocalStorage mSharedPref) {
    instance.mSharedPref = mSharedPref;
  }
}
