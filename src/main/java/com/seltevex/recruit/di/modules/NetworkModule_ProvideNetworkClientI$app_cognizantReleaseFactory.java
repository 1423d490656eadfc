/*
 * Hands Dagger the NetworkClientI from a NetworkModule, the type that
 * AssessmentCandidateRepository_MembersInjector writes into its repository. get() delegates to the
 * static proxy, which calls the module and rejects null.
 */
package com.seltevex.recruit.di.modules;

import com.seltevex.recruit.restapi.network.NetworkClientI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetworkClientI$app_cognizantReleaseFactory
    implements Factory<NetworkClientI> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkClientI$app_cognizantReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Keeps no instance, so each call invokes the module method again.
   */
  @Override
  public NetworkClientI get() {
    return proxyProvideNetworkClientI$app_cognizantRelease(module);
  }

  public static NetworkModule_ProvideNetworkClientI$app_cognizantReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideNetworkClientI$app_cognizantReleaseFactory(module);
  }

  /**
   * Null from the module throws NullPointerException with the message below.
   */
  public static NetworkClientI proxyProvideNetworkClientI$app_cognizantRelease(
      NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNetworkClientI$app_cognizantRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
