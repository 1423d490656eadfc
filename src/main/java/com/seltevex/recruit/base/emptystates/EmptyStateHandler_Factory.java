/*
 * Builds an EmptyStateHandler on demand. get() takes one BaseViewModel and one BaseListViewModel
 * from the two stored Providers, in that order, and passes them to the static
 * newEmptyStateHandler, which calls the constructor. create() and the public constructor wire in
 * the Providers in the same way.
 */
package com.seltevex.recruit.base.emptystates;

import com.seltevex.recruit.base.BaseViewModel;
import com.seltevex.recruit.base.list.BaseListViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyStateHandler_Factory implements Factory<EmptyStateHandler> {
  private final Provider<BaseViewModel<?>> baseViewModelProvider;

  private final Provider<BaseListViewModel<?, ?>> baseListViewModelProvider;

  public EmptyStateHandler_Factory(Provider<BaseViewModel<?>> baseViewModelProvider,
      Provider<BaseListViewModel<?, ?>> baseListViewModelProvider) {
    this.baseViewModelProvider = baseViewModelProvider;
    this.baseListViewModelProvider = baseListViewModelProvider;
  }

  @Override
  public EmptyStateHandler get() {
    // Nothing is cached: each get() makes a new handler and pulls a fresh value from both
    // Providers.
    return newEmptyStateHandler(baseViewModelProvider.get(), baseListViewModelProvider.get());
  }

  public static EmptyStateHandler_Factory create(
      Provider<BaseViewModel<?>> baseViewModelProvider,
      Provider<BaseListViewModel<?, ?>> baseListViewModelProvider) {
    return new EmptyStateHandler_Factory(baseViewModelProvider, baseListViewModelProvider);
  }

  public static EmptyStateHandler newEmptyStateHandler(BaseViewModel<?> viewModel,
      BaseListViewModel<?, ?> listViewModel) {
    return new EmptyStateHandler(viewModel, listViewModel);
  }
}
