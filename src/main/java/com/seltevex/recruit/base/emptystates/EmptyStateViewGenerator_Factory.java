/*
 * Supplies EmptyStateViewGenerator instances, each built around the OnViewGeneratedListener that
 * the stored Provider returns at that moment. get() delegates to the static
 * newEmptyStateViewGenerator, so a caller that already holds a listener can build a generator
 * without any Provider.
 */
package com.seltevex.recruit.base.emptystates;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyStateViewGenerator_Factory implements Factory<EmptyStateViewGenerator> {
  private final Provider<EmptyStateViewGenerator.OnViewGeneratedListener> listenerProvider;

  public EmptyStateViewGenerator_Factory(
      Provider<EmptyStateViewGenerator.OnViewGeneratedListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public EmptyStateViewGenerator get() {
    return newEmptyStateViewGenerator(listenerProvider.get());
  }

  public static EmptyStateViewGenerator_Factory create(
      Provider<EmptyStateViewGenerator.OnViewGeneratedListener> listenerProvider) {
    return new EmptyStateViewGenerator_Factory(listenerProvider);
  }

  public static EmptyStateViewGenerator newEmptyStateViewGenerator(
      EmptyStateViewGenerator.OnViewGeneratedListener listener) {
    return new EmptyStateViewGenerator(listener);
  }
}
