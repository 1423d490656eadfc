/*
 * Fills the localStorage field of an AccountSettingsViewModel that already exists. The Provider
 * for SharedPreferenceLocalStorage is kept from construction, and each injectMembers call takes
 * one value from it and assigns it through the static injectLocalStorage.
 */
package com.seltevex.recruit.app.more.account.profile;

import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingsViewModel_MembersInjector implements MembersInjector<AccountSettingsViewModel> {
  private final Provider<SharedPreferenceLocalStorage> localStorageProvider;

  public AccountSettingsViewModel_MembersInjector(
      Provider<SharedPreferenceLocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<AccountSettingsViewModel> create(
      Provider<SharedPreferenceLocalStorage> localStorageProvider) {
    return new AccountSettingsViewModel_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(AccountSettingsViewModel instance) {
    // Calls get() again on every injection, so whether two view models share one storage object is
    // decided by the Provider, not by this class.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static void injectLocalStorage(AccountSettingsViewModel instance,
      SharedPreferenceLocalStorage localStorage) {
    // Writes the field directly instead of through a setter, so localStorage must stay visible to
    // this package.
    instance.localStorage = localStorage;
  }
}
