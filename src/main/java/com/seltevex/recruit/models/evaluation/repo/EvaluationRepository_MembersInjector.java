/*
 * Supplies an EvaluationRepository with a network client and a form repository by assigning its
 * fields after construction. The constructor, or create, stores two Providers. injectMembers then
 * draws one value from each and passes them to the static inject methods, which each perform a
 * single field write.
 */
package com.seltevex.recruit.models.evaluation.repo;

import com.seltevex.recruit.models.form.repo.FormRepositoryI;
import com.seltevex.recruit.restapi.network.NetworkClientI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationRepository_MembersInjector
    implements MembersInjector<EvaluationRepository> {
  private final Provider<NetworkClientI> networkClientIProvider;

  private final Provider<FormRepositoryI> formRepositoryIProvider;

  public EvaluationRepository_MembersInjector(
      Provider<NetworkClientI> networkClientIProvider,
      Provider<FormRepositoryI> formRepositoryIProvider) {
    this.networkClientIProvider = networkClientIProvider;
    this.formRepositoryIProvider = formRepositoryIProvider;
  }

  @Override
  public void injectMembers(EvaluationRepository instance) {
    // The network client is assigned before the form repository, and each value comes from its
    // Provider at the moment of injection.
    injectNetworkClientI(instance, networkClientIProvider.get());
    injectFormRepositoryI(instance, formRepositoryIProvider.get());
  }

  public static MembersInjector<EvaluationRepository> create(
      Provider<NetworkClientI> networkClientIProvider,
      Provider<FormRepositoryI> formRepositoryIProvider) {
    return new EvaluationRepository_MembersInjector(
        networkClientIProvider, formRepositoryIProvider);
  }

  public static void injectFormRepositoryI(
      EvaluationRepository instance, FormRepositoryI formRepositoryI) {
    instance.formRepositoryI = formRepositoryI;
  }

  public static void injectNetworkClientI(
      EvaluationRepository instance, NetworkClientI networkClientI) {
    instance.networkClientI = networkClientI;
  }
}
