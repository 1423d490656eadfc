/*
 * Gives the second dashboard fragment its shared-preference storage object from a provider held by
 * the injector. injectMembers pulls one value from the provider per call and stores it through the
 * static setter, so injecting the same fragment twice replaces the first value.
 */
package com.seltevex.recruit.app.dashboard;

import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardFragment2_MembersInjector implements MembersInjector<DashBoardFragment2> {
  private final Provider<SharedPreferenceLocalStorage> mSharedPrefProvider;

  public DashBoardFragment2_MembersInjector(
      Provider<SharedPreferenceLocalStorage> mSharedPrefProvider) {
    this.mSharedPrefProvider = mSharedPrefProvider;
  }

  @Override
  public void injectMembers(DashBoardFragment2 instance) {
    // The provider is read here rather than at construction, so the storage object is resolved
    // only when a fragment is injected.
    injectMSharedPref(instance, mSharedPrefProvider.get());
  }

  public static MembersInjector<DashBoardFragment2> create(
      Provider<SharedPreferenceLocalStorage> mSharedPrefProvider) {
    return new DashBoardFragment2_MembersInjector(mSharedPrefProvider);
  }

  public static void injectMSharedPref(DashBoardFragment2 instance,
      SharedPreferenceLocalStorage mSharedPref) {
    instance.mSharedPref = mSharedPref;
  }
}
