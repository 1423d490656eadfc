/*
 * Writes a NetworkClientI into the mNetworkClient field of a SectionRepository that already
 * exists. injectMembers gets the client from the Provider on each call and hands it to the static
 * injectMNetworkClient, which performs the assignment. Any code holding a client can also call
 * that static method directly.
 */
package com.seltevex.recruit.models.section.repo;

import com.seltevex.recruit.restapi.network.NetworkClientI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionRepository_MembersInjector implements MembersInjector<SectionRepository> {
  private final Provider<NetworkClientI> mNetworkClientProvider;

  public SectionRepository_MembersInjector(Provider<NetworkClientI> mNetworkClientProvider) {
    this.mNetworkClientProvider = mNetworkClientProvider;
  }

  @Override
  public void injectMembers(SectionRepository instance) {
    injectMNetworkClient(instance, mNetworkClientProvider.get());
  }

  public static MembersInjector<SectionRepository> create(
      Provider<NetworkClientI> mNetworkClientProvider) {
    return new SectionRepository_MembersInjector(mNetworkClientProvider);
  }

  public static void injectMNetworkClient(
      SectionRepository instance, NetworkClientI mNetworkClient) {
    instance.mNetworkClient = mNetworkClient;
  }
}
