/*
 * Sets the localStorage field of an already built SettingsRepository from a
 * SharedPreferenceLocalStorage provider. create and the constructor only store the provider.
 * injectMembers fetches a value and hands it to the static injectLocalStorage, which can also be
 * called directly with a ready value.
 */
package com.seltevex.recruit.models.settings.repo;

import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsRepository_MembersInjector implements MembersInjector<SettingsRepository> {
  private final Provider<SharedPreferenceLocalStorage> localStorageProvider;

  public SettingsRepository_MembersInjector(
      Provider<SharedPreferenceLocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public void injectMembers(SettingsRepository instance) {
    // Each injection asks the provider anew rather than reusing an earlier value.
    injectLocalStorage(instance, localStorageProvider.get());
  }

  public static MembersInjector<SettingsRepository> create(
      Provider<SharedPreferenceLocalStorage> localStorageProvider) {
    return new SettingsRepository_MembersInjector(localStorageProvider);
  }

  public static void injectLocalStorage(SettingsRepository instance,
      SharedPreferenceLocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
