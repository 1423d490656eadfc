package com.seltevex.recruit.app.assessment.actions.duplicateassessment;

import com.seltevex.recruit.utils.StringResourceHelperI;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets the @Inject fields of DuplicateAssessmentDialogViewModel on an instance that is already constructed. */
public final class DuplicateAssessmentDialogViewModel_MembersInjector implements MembersInjector<DuplicateAssessmentDialogViewModel> {
  private final Provider<StringResourceHelperI> stringResourceHelperProvider;

  public DuplicateAssessmentDialogViewModel_MembersInjector(Provider<StringResourceHelperI> stringResourceHelperProvider) {
    this.stringResourceHelperProvider = stringResourceHelperProvider;
  }

  public static MembersInjector<DuplicateAssessmentDialogViewModel> create(Provider<StringResourceHelperI> stringResourceHelperProvider) {
    return new DuplicateAssessmentDialogViewModel_MembersInjector(stringResourceHelperProvider);
  }

  @Override
  public void injectMembers(DuplicateAssessmentDialogViewModel instance) {
    injectStringResourceHelper(instance, stringResourceHelperProvider.get());
  }

  public static void injectStringResourceHelper(DuplicateAssessmentDialogViewModel instance, StringResourceHelperI stringResourceHelper) {
    instance.stringResourceHelper = stringResourceHelper;
  }
}
