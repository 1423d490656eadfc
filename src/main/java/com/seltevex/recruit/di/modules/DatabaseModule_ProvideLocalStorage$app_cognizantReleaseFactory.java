/*
 * Hands Dagger the LocalStorageI object built by a DatabaseModule. get() delegates to the static
 * proxy, which calls the module and refuses a null result.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.storage.localstorage.LocalStorageI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideLocalStorage$app_cognizantReleaseFactory
    implements Factory<LocalStorageI> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideLocalStorage$app_cognizantReleaseFactory(DatabaseModule module) {
    this.module = module;
  }

  /**
   * No instance is cached here, so every call asks the module again.
   */
  @Override
  public LocalStorageI get() {
    return proxyProvideLocalStorage$app_cognizantRelease(module);
  }

  public static DatabaseModule_ProvideLocalStorage$app_cognizantReleaseFactory create(
      DatabaseModule module) {
    return new DatabaseModule_ProvideLocalStorage$app_cognizantReleaseFactory(module);
  }

  /**
   * A null from the module throws NullPointerException carrying the message below; otherwise the
   * module's object is returned as is.
   */
  public static LocalStorageI proxyProvideLocalStorage$app_cognizantRelease(
      DatabaseModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLocalStorage$app_cognizantRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
