/*
 * Creates SeltevexDownloadRepo objects for Dagger from a Provider of SeltevexDownloadApi. get()
 * asks that Provider for an API object and passes it to the static newSeltevexDownloadRepo, which
 * calls the repository's constructor. create is a static shortcut for this factory's constructor.
 */
package com.seltevex.recruit.models.inappfileviewer.repo;

import com.seltevex.recruit.models.inappfileviewer.api.SeltevexDownloadApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the repository through its constructor, not through field writes. No instance is kept, so
 * every get() returns a new SeltevexDownloadRepo.
 */
public final class SeltevexDownloadRepo_Factory implements Factory<SeltevexDownloadRepo> {
  private final Provider<SeltevexDownloadApi> seltevexDownloadApiProvider;

  public SeltevexDownloadRepo_Factory(Provider<SeltevexDownloadApi> seltevexDownloadApiProvider) {
    this.seltevexDownloadApiProvider = seltevexDownloadApiProvider;
  }

  @Override
  public SeltevexDownloadRepo get() {
    return newSeltevexDownloadRepo(seltevexDownloadApiProvider.get());
  }

  public static SeltevexDownloadRepo_Factory create(
      Provider<SeltevexDownloadApi> seltevexDownloadApiProvider) {
    return new SeltevexDownloadRepo_Factory(seltevexDownloadApiProvider);
  }

  /**
   * Static, so a caller that already holds an API object can build the repository without a
   * Provider or a factory.
   */
  public static SeltevexDownloadRepo newSeltevexDownloadRepo(SeltevexDownloadApi seltevexDownloadApi) {
    return new SeltevexDownloadRepo(seltevexDownloadApi);
  }
}
