/*
 * Hands Dagger the SharedPreferenceLocalStorage built by a DatabaseModule, the concrete type that
 * AssessmentCandidateRepository_MembersInjector asks for. get() routes through the static proxy,
 * which calls the module and rejects null.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_SharedPreferenceLocalStorage$app_cognizantReleaseFactory
    implements Factory<SharedPreferenceLocalStorage> {
  private final DatabaseModule module;

  public DatabaseModule_SharedPreferenceLocalStorage$app_cognizantReleaseFactory(
      DatabaseModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again; nothing is stored in this factory.
   */
  @Override
  public SharedPreferenceLocalStorage get() {
    return proxySharedPreferenceLocalStorage$app_cognizantRelease(module);
  }

  public static DatabaseModule_SharedPreferenceLocalStorage$app_cognizantReleaseFactory create(
      DatabaseModule module) {
    return new DatabaseModule_SharedPreferenceLocalStorage$app_cognizantReleaseFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static SharedPreferenceLocalStorage proxySharedPreferenceLocalStorage$app_cognizantRelease(
      DatabaseModule instance) {
    return Preconditions.checkNotNull(
        instance.sharedPreferenceLocalStorage$app_cognizantRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
