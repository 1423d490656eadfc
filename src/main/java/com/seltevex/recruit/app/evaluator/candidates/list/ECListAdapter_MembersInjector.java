/*
 * Injects an evaluation repository into the evaluators' candidate list adapter. create and the
 * constructor only store the provider. injectMembers takes one repository from it per call and
 * writes it into the adapter's field, so the adapter holds a repository only after injection.
 */
package com.seltevex.recruit.app.evaluator.candidates.list;

import com.seltevex.recruit.models.evaluation.repo.EvaluationRepositoryI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ECListAdapter_MembersInjector implements MembersInjector<ECListAdapter> {
  private final Provider<EvaluationRepositoryI> evaluationRepositoryIProvider;

  public ECListAdapter_MembersInjector(
      Provider<EvaluationRepositoryI> evaluationRepositoryIProvider) {
    this.evaluationRepositoryIProvider = evaluationRepositoryIProvider;
  }

  @Override
  public void injectMembers(ECListAdapter instance) {
    // One get call per injection: two adapters injected by the same injector each receive whatever
    // the provider returns on its own call.
    injectEvaluationRepositoryI(instance, evaluationRepositoryIProvider.get());
  }

  public static MembersInjector<ECListAdapter> create(
      Provider<EvaluationRepositoryI> evaluationRepositoryIProvider) {
    return new ECListAdapter_MembersInjector(evaluationRepositoryIProvider);
  }

  public static void injectEvaluationRepositoryI(ECListAdapter instance,
      EvaluationRepositoryI evaluationRepositoryI) {
    instance.evaluationRepositoryI = evaluationRepositoryI;
  }
}
