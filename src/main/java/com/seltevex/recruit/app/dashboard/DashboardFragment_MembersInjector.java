/*
 * Supplies a dashboard fragment with its shared-preference storage object. The provider passed to
 * the constructor or to create is kept as is. Each injectMembers call reads one value from it and
 * writes it into the fragment's field through the public static setter.
 */
package com.seltevex.recruit.app.dashboard;

import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<SharedPreferenceLocalStorage> mSharedPrefProvider;

  public DashboardFragment_MembersInjector(
      Provider<SharedPreferenceLocalStorage> mSharedPrefProvider) {
    this.mSharedPrefProvider = mSharedPrefProvider;
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    injectMSharedPref(instance, mSharedPrefProvider.get());
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<SharedPreferenceLocalStorage> mSharedPrefProvider) {
    return new DashboardFragment_MembersInjector(mSharedPrefProvider);
  }

  public static void injectMSharedPref(DashboardFragment instance,
      SharedPreferenceLocalStorage mSharedPref) {
    // Plain assignment with no check, so whatever value the caller passes is what the fragment
    // ends up holding.
    instance.mSharedPref = mSharedPref;
  }
}
