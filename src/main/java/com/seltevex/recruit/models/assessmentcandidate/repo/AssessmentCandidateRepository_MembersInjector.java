/*
 * Fills two fields of an existing AssessmentCandidateRepository: a NetworkClientI and a
 * SharedPreferenceLocalStorage, each taken from its own provider. injectMembers reads the
 * providers in that order and writes each value through a static helper, so the network client is
 * set before local storage.
 */
package com.seltevex.recruit.models.assessmentcandidate.repo;

import com.seltevex.recruit.restapi.network.NetworkClientI;
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentCandidateRepository_MembersInjector
    implements MembersInjector<AssessmentCandidateRepository> {
  private final Provider<NetworkClientI> networkClientIProvider;

  /**
   * Typed as the concrete SharedPreferenceLocalStorage, not LocalStorageI, so it is matched to
   * that binding in the graph.
   */
  private final Provider<SharedPreferenceLocalStorage> mLocalStorageIProvider;

  public AssessmentCandidateRepository_MembersInjector(
      Provider<NetworkClientI> networkClientIProvider,
      Provider<SharedPreferenceLocalStorage> mLocalStorageIProvider) {
    this.networkClientIProvider = networkClientIProvider;
    this.mLocalStorageIProvider = mLocalStorageIProvider;
  }

  @Override
  public void injectMembers(AssessmentCandidateRepository instance) {
    injectNetworkClientI(instance, networkClientIProvider.get());
    injectMLocalStorageI(instance, mLocalStorageIProvider.get());
  }

  public static MembersInjector<AssessmentCandidateRepository> create(
      Provider<NetworkClientI> networkClientIProvider,
      Provider<SharedPreferenceLocalStorage> mLocalStorageIProvider) {
    return new AssessmentCandidateRepository_MembersInjector(
        networkClientIProvider, mLocalStorageIProvider);
  }

  public static void injectNetworkClientI(
      AssessmentCandidateRepository instance, NetworkClientI networkClientI) {
    instance.networkClientI = networkClientI;
  }

  /**
   * Direct assignment; the field must accept the concrete storage type and any prior value is
   * replaced.
   */
  public static void injectMLocalStorageI(
      AssessmentCandidateRepository instance, SharedPreferenceLocalStorage mLocalStorageI) {
    instance.mLocalStorageI = mLocalStorageI;
  }
}
