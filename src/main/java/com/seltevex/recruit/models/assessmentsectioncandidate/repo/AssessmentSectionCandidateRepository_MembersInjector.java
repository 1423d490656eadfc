/*
 * Sets two dependencies on an AssessmentSectionCandidateRepository that already exists by writing
 * its fields directly rather than through a constructor. Each of the two Providers is asked for
 * one value per injectMembers call. The static inject methods each do a single field write, so
 * they can also be called without an injector instance.
 */
package com.seltevex.recruit.models.assessmentsectioncandidate.repo;

import com.seltevex.recruit.models.section.repo.SectionRepositoryI;
import com.seltevex.recruit.restapi.network.NetworkClientI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentSectionCandidateRepository_MembersInjector
    implements MembersInjector<AssessmentSectionCandidateRepository> {
  private final Provider<NetworkClientI> mNetworkClientIProvider;

  private final Provider<SectionRepositoryI> mSectionsRepositoryIProvider;

  public AssessmentSectionCandidateRepository_MembersInjector(
      Provider<NetworkClientI> mNetworkClientIProvider,
      Provider<SectionRepositoryI> mSectionsRepositoryIProvider) {
    this.mNetworkClientIProvider = mNetworkClientIProvider;
    this.mSectionsRepositoryIProvider = mSectionsRepositoryIProvider;
  }

  /**
   * Each value is fetched from its Provider at call time, so a Provider with no scope gives every
   * injected repository its own object. The network client is set before the section repository.
   */
  @Override
  public void injectMembers(AssessmentSectionCandidateRepository instance) {
    injectMNetworkClientI(instance, mNetworkClientIProvider.get());
    injectMSectionsRepositoryI(instance, mSectionsRepositoryIProvider.get());
  }

  public static MembersInjector<AssessmentSectionCandidateRepository> create(
      Provider<NetworkClientI> mNetworkClientIProvider,
      Provider<SectionRepositoryI> mSectionsRepositoryIProvider) {
    return new AssessmentSectionCandidateRepository_MembersInjector(
        mNetworkClientIProvider, mSectionsRepositoryIProvider);
  }

  public static void injectMNetworkClientI(
      AssessmentSectionCandidateRepository instance, NetworkClientI mNetworkClientI) {
    instance.mNetworkClientI = mNetworkClientI;
  }

  public static void injectMSectionsRepositoryI(
      AssessmentSectionCandidateRepository instance, SectionRepositoryI mSectionsRepositoryI) {
    instance.mSectionsRepositoryI = mSectionsRepositoryI;
  }
}
