/*
 * Assembles an EmptyStateWatcher from a handler and a view generator, each taken from its own
 * Provider on every get(). A Dagger Factory is itself a Provider, so these two can be the handler
 * and generator factories. In that case one get() here runs a chain: the handler's two view models
 * and the generator's listener are fetched first.
 */
package com.seltevex.recruit.base.emptystates;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyStateWatcher_Factory implements Factory<EmptyStateWatcher> {
  private final Provider<EmptyStateHandler> emptyStateHandlerProvider;

  private final Provider<EmptyStateViewGenerator> emptyStateViewGeneratorProvider;

  public EmptyStateWatcher_Factory(Provider<EmptyStateHandler> emptyStateHandlerProvider,
      Provider<EmptyStateViewGenerator> emptyStateViewGeneratorProvider) {
    this.emptyStateHandlerProvider = emptyStateHandlerProvider;
    this.emptyStateViewGeneratorProvider = emptyStateViewGeneratorProvider;
  }

  @Override
  public EmptyStateWatcher get() {
    // The arguments are evaluated left to right, so the handler is obtained before the generator.
    return newEmptyStateWatcher(emptyStateHandlerProvider.get(), emptyStateViewGeneratorProvider.get());
  }

  public static EmptyStateWatcher_Factory create(
      Provider<EmptyStateHandler> emptyStateHandlerProvider,
      Provider<EmptyStateViewGenerator> emptyStateViewGeneratorProvider) {
    return new EmptyStateWatcher_Factory(emptyStateHandlerProvider, emptyStateViewGeneratorProvider);
  }

  public static EmptyStateWatcher newEmptyStateWatcher(EmptyStateHandler emptyStateHandler,
      EmptyStateViewGenerator emptyStateViewGenerator) {
    return new EmptyStateWatcher(emptyStateHandler, emptyStateViewGenerator);
  }
}
