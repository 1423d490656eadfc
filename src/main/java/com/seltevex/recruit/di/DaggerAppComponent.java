/*
 * Builds the app's shared dependencies and writes them into the fields of repositories, view
 * models, fragments, an activity and a list adapter. These dependencies are the application
 * context, an OkHttp client, Gson, Retrofit, a network client, shared-preference storage and the
 * data-module repository and helper interfaces. The Builder collects four modules, supplies
 * defaults for all but the application module, and passes them to the private constructor, whose
 * initialize step wraps each module factory in a caching DoubleCheck provider. Each public inject
 * overload forwards to a private inject helper that pulls values from those providers, passes them
 * to the matching MembersInjector setters and returns the same object. The order of calls is
 * builder(), applicationModule(...), build(), then inject(...) on each target; every target
 * injected through one component shares one instance of each dependency.
 */
package com.seltevex.recruit.di;

import android.content.Context;

import com.google.gson.Gson;
import com.seltevex.recruit.app.actions.reinvite.ReInviteDialogViewModel;
import com.seltevex.recruit.app.actions.unassignpanel.UnassignPanelViewModel;
import com.seltevex.recruit.app.answer.CandidateAnswerViewModel;
import com.seltevex.recruit.app.assessment.actions.duplicateassessment.DuplicateAssessmentDialogViewModel;
import com.seltevex.recruit.app.candidate.list.CandidateListViewModel;
import com.seltevex.recruit.app.dashboard.DashBoardFragment2;
import com.seltevex.recruit.app.dashboard.DashboardFragment;
import com.seltevex.recruit.app.evaluator.candidates.list.ECListAdapter;
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerViewModel;
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailActivity;
import com.seltevex.recruit.app.more.account.profile.AccountSettingsViewModel;
import com.seltevex.recruit.app.tnc.TncActivity;
import com.seltevex.recruit.base.forminstances.BaseFormInstancesViewModel;
import com.seltevex.recruit.base.section.BaseSectionViewModel;
import com.seltevex.recruit.di.modules.ApplicationModule;
import com.seltevex.recruit.di.modules.ApplicationModule_ProvideContext$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.DataModule;
import com.seltevex.recruit.di.modules.DataModule_ProvideCandidateRepositoryI$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.DataModule_ProvidesAssessmentCandidateRepositoryI$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.DataModule_ProvidesAssessmentRepositoryI$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.DataModule_ProvidesAssessmentSectionCandidateRepositoryI$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.DataModule_ProvidesAssessmentSectionRepositoryI$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.DataModule_ProvidesCandidateActionsRepositoryI$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.DataModule_ProvidesEvaluationRepositoryI$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.DataModule_ProvidesFormRepositoryI$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.DataModule_ProvidesSectionRepositoryI$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.DataModule_ProvidesStringResourceHelperI$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.DatabaseModule;
import com.seltevex.recruit.di.modules.DatabaseModule_SharedPreferenceLocalStorage$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.NetworkModule;
import com.seltevex.recruit.di.modules.NetworkModule_ProvideGson$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.NetworkModule_ProvideNetworkClientI$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.NetworkModule_ProvideOkHttpClient$app_cognizantReleaseFactory;
import com.seltevex.recruit.di.modules.NetworkModule_ProvideRetrofit$app_cognizantReleaseFactory;
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository;
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI;
import com.seltevex.recruit.models.assessment.repo.AssessmentRepository;
import com.seltevex.recruit.models.assessment.repo.AssessmentRepositoryI;
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepository;
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepositoryI;
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepository;
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepositoryI;
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository;
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI;
import com.seltevex.recruit.models.auth.repo.Authenticator;
import com.seltevex.recruit.models.calendar.repo.CalendarRepository;
import com.seltevex.recruit.models.candidate.repo.CandidateRepository;
import com.seltevex.recruit.models.candidate.repo.CandidateRepositoryI;
import com.seltevex.recruit.models.evaluation.repo.EvaluationRepository;
import com.seltevex.recruit.models.evaluation.repo.EvaluationRepositoryI;
import com.seltevex.recruit.models.form.repo.FormRepository;
import com.seltevex.recruit.models.form.repo.FormRepositoryI;
import com.seltevex.recruit.models.livesession.repo.LiveSessionDetailActionRepository;
import com.seltevex.recruit.models.livesession.repo.LiveSessionRepository;
import com.seltevex.recruit.models.section.repo.SectionRepository;
import com.seltevex.recruit.models.section.repo.SectionRepositoryI;
import com.seltevex.recruit.models.settings.repo.SettingsRepository;
import com.seltevex.recruit.models.status.repo.StatusRepository;
import com.seltevex.recruit.models.user.repo.UserRepository;
import com.seltevex.recruit.restapi.network.NetworkClientI;
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage;
import com.seltevex.recruit.utils.StringResourceHelper;
import com.seltevex.recruit.utils.StringResourceHelperI;
import com.seltevex.recruit.utils.downloadmanager.sources.SeltevexDownloadManagerImp;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Application context from the application module; the only reader is the StringResourceHelper
   * injection.
   */
  private Provider<Context> provideContext$app_cognizantReleaseProvider;

  /**
   * Read only while creating the Retrofit provider, so the client is built the first time Retrofit
   * is requested, not when the component is made.
   */
  private Provider<OkHttpClient> provideOkHttpClient$app_cognizantReleaseProvider;

  /**
   * One storage instance per component, handed to the user, settings and assessment-candidate
   * repositories, the account settings view model, the live session detail activity and both
   * dashboard fragments, so all of them see the same stored values.
   */
  private Provider<SharedPreferenceLocalStorage> sharedPreferenceLocalStorageProvider;

  /**
   * Like the OkHttp provider, read only by the Retrofit factory.
   */
  private Provider<Gson> provideGson$app_cognizantReleaseProvider;

  /**
   * Shared Retrofit instance for every repository that takes a Retrofit field, and for the
   * download manager implementation.
   */
  private Provider<Retrofit> provideRetrofit$app_cognizantReleaseProvider;

  /**
   * Created from the network module alone, with no link to the Retrofit, Gson or OkHttp providers.
   * It goes to the section, evaluation, assessment-candidate and assessment-section-candidate
   * repositories.
   */
  private Provider<NetworkClientI> provideNetworkClientI$app_cognizantReleaseProvider;

  /**
   * Read only when injecting AssessmentSectionCandidateRepository.
   */
  private Provider<SectionRepositoryI> providesSectionRepositoryI$app_cognizantReleaseProvider;

  /**
   * Read only when injecting EvaluationRepository; that repository therefore gets the data
   * module's form repository, not an object passed through inject(FormRepository).
   */
  private Provider<FormRepositoryI> providesFormRepositoryI$app_cognizantReleaseProvider;

  /**
   * Read only by the InvitationManagerViewModel injection.
   */
  private Provider<AssessmentSectionRepositoryI>
      providesAssessmentSectionRepositoryI$app_cognizantReleaseProvider;

  /**
   * Read only by the InvitationManagerViewModel injection.
   */
  private Provider<AssessmentRepositoryI> providesAssessmentRepositoryI$app_cognizantReleaseProvider;

  /**
   * Read only by the DuplicateAssessmentDialogViewModel injection; it comes from the data module,
   * separate from any StringResourceHelper passed to inject.
   */
  private Provider<StringResourceHelperI> providesStringResourceHelperI$app_cognizantReleaseProvider;

  /**
   * Read only by the ECListAdapter injection.
   */
  private Provider<EvaluationRepositoryI> providesEvaluationRepositoryI$app_cognizantReleaseProvider;

  /**
   * Shared by the re-invite and unassign-panel view models, so both act through one repository
   * instance.
   */
  private Provider<CandidateActionsRepositoryI>
      providesCandidateActionsRepositoryI$app_cognizantReleaseProvider;

  /**
   * Read only by the BaseFormInstancesViewModel injection.
   */
  private Provider<CandidateRepositoryI> provideCandidateRepositoryI$app_cognizantReleaseProvider;

  /**
   * Shared by BaseSectionViewModel and InvitationManagerViewModel injections.
   */
  private Provider<AssessmentCandidateRepositoryI>
      providesAssessmentCandidateRepositoryI$app_cognizantReleaseProvider;

  /**
   * Used by four targets: BaseSectionViewModel, CandidateAnswerViewModel, ReInviteDialogViewModel
   * and UnassignPanelViewModel, all receiving the same cached instance.
   */
  private Provider<AssessmentSectionCandidateRepositoryI>
      providesAssessmentSectionCandidateRepositoryI$app_cognizantReleaseProvider;

  /**
   * Private, so Builder.build() is the only way in, and build() guarantees that none of the four
   * modules is null here.
   */
  private DaggerAppComponent(
      DataModule dataModuleParam,
      ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam,
      DatabaseModule databaseModuleParam) {
    initialize(dataModuleParam, applicationModuleParam, networkModuleParam, databaseModuleParam);
  }

  /**
   * Returns a fresh Builder with no modules set; applicationModule must be supplied before build()
   * or it throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers; no module method runs here, because DoubleCheck defers each factory
   * until the first get(). The order of assignments matters wherever one factory takes another
   * provider as an argument.
   */
  private void initialize(
      final DataModule dataModuleParam,
      final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam,
      final DatabaseModule databaseModuleParam) {
    // DoubleCheck.provider caches the first value under a lock, so later get() calls return the
    // same context object for the component's lifetime.
    this.provideContext$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContext$app_cognizantReleaseFactory.create(
                applicationModuleParam));
    // Must be assigned before the Retrofit provider below, which reads this field when it is
    // created; a later assignment would hand the Retrofit factory a null provider.
    this.provideOkHttpClient$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClient$app_cognizantReleaseFactory.create(
                networkModuleParam));
    this.sharedPreferenceLocalStorageProvider =
        DoubleCheck.provider(
            DatabaseModule_SharedPreferenceLocalStorage$app_cognizantReleaseFactory.create(
                databaseModuleParam));
    // Must also precede the Retrofit provider for the same reason as the OkHttp provider.
    this.provideGson$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGson$app_cognizantReleaseFactory.create(networkModuleParam));
    // Takes the Gson and OkHttp providers rather than their values, so neither is built until
    // Retrofit itself is first requested. After that, all three stay cached.
    this.provideRetrofit$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofit$app_cognizantReleaseFactory.create(
                networkModuleParam,
                provideGson$app_cognizantReleaseProvider,
                provideOkHttpClient$app_cognizantReleaseProvider));
    // Depends only on the network module, so it can be requested without building Retrofit.
    this.provideNetworkClientI$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideNetworkClientI$app_cognizantReleaseFactory.create(
                networkModuleParam));
    // The data-module providers that follow each take only the data module and no other provider,
    // so their relative order does not matter.
    this.providesSectionRepositoryI$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvidesSectionRepositoryI$app_cognizantReleaseFactory.create(
                dataModuleParam));
    this.providesFormRepositoryI$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvidesFormRepositoryI$app_cognizantReleaseFactory.create(dataModuleParam));
    this.providesAssessmentSectionRepositoryI$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvidesAssessmentSectionRepositoryI$app_cognizantReleaseFactory.create(
                dataModuleParam));
    this.providesAssessmentRepositoryI$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvidesAssessmentRepositoryI$app_cognizantReleaseFactory.create(
                dataModuleParam));
    this.providesStringResourceHelperI$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvidesStringResourceHelperI$app_cognizantReleaseFactory.create(
                dataModuleParam));
    this.providesEvaluationRepositoryI$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvidesEvaluationRepositoryI$app_cognizantReleaseFactory.create(
                dataModuleParam));
    this.providesCandidateActionsRepositoryI$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvidesCandidateActionsRepositoryI$app_cognizantReleaseFactory.create(
                dataModuleParam));
    // Note the method is named provide here while the others in this group use provides; the
    // factory is used as named.
    this.provideCandidateRepositoryI$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvideCandidateRepositoryI$app_cognizantReleaseFactory.create(
                dataModuleParam));
    this.providesAssessmentCandidateRepositoryI$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvidesAssessmentCandidateRepositoryI$app_cognizantReleaseFactory.create(
                dataModuleParam));
    this.providesAssessmentSectionCandidateRepositoryI$app_cognizantReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvidesAssessmentSectionCandidateRepositoryI$app_cognizantReleaseFactory
                .create(dataModuleParam));
  }

  /**
   * Sets the Retrofit field and returns the same instance, which allows chaining; the public
   * inject overload ignores the return value.
   */
  private FormRepository injectFormRepository(FormRepository instance) {
    com.seltevex.recruit.models.form.repo.FormRepository_MembersInjector.injectMRetrofit(
        instance, provideRetrofit$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Uses the network client, not Retrofit; the first call builds the network client through its
   * provider and caches it.
   */
  private SectionRepository injectSectionRepository(SectionRepository instance) {
    com.seltevex.recruit.models.section.repo.SectionRepository_MembersInjector.injectMNetworkClient(
        instance, provideNetworkClientI$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Sets two repository fields in a fixed order: section-candidate first, then candidate. Both
   * values come from cached providers, so repeated injections share the instances.
   */
  private BaseSectionViewModel injectBaseSectionViewModel(BaseSectionViewModel instance) {
    com.seltevex.recruit.base.section.BaseSectionViewModel_MembersInjector
        .injectAssessmentSectionCandidateRepositoryI(
            instance, providesAssessmentSectionCandidateRepositoryI$app_cognizantReleaseProvider.get());
    com.seltevex.recruit.base.section.BaseSectionViewModel_MembersInjector
        .injectAssessmentCandidateRepositoryI(
            instance, providesAssessmentCandidateRepositoryI$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Gives the calendar repository the shared Retrofit. The first call anywhere triggers Gson and
   * OkHttp creation as well.
   */
  private CalendarRepository injectCalendarRepository(CalendarRepository instance) {
    com.seltevex.recruit.models.calendar.repo.CalendarRepository_MembersInjector.injectMRetrofit(
        instance, provideRetrofit$app_cognizantReleaseProvider.get());
    return instance;
  }

  private LiveSessionDetailActionRepository injectLiveSessionDetailActionRepository(
      LiveSessionDetailActionRepository instance) {
    com.seltevex.recruit.models.livesession.repo.LiveSessionDetailActionRepository_MembersInjector
        .injectMRetrofit(instance, provideRetrofit$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Sets only the Retrofit field on the concrete class; the separate CandidateRepositoryI provider
   * is not involved.
   */
  private CandidateRepository injectCandidateRepository(CandidateRepository instance) {
    com.seltevex.recruit.models.candidate.repo.CandidateRepository_MembersInjector.injectMRetrofit(
        instance, provideRetrofit$app_cognizantReleaseProvider.get());
    return instance;
  }

  private AssessmentRepository injectAssessmentRepository(AssessmentRepository instance) {
    com.seltevex.recruit.models.assessment.repo.AssessmentRepository_MembersInjector.injectMRetrofit(
        instance, provideRetrofit$app_cognizantReleaseProvider.get());
    return instance;
  }

  private CandidateActionsRepository injectCandidateActionsRepository(
      CandidateActionsRepository instance) {
    com.seltevex.recruit.models.actions.repo.CandidateActionsRepository_MembersInjector
        .injectMRetrofit(instance, provideRetrofit$app_cognizantReleaseProvider.get());
    return instance;
  }

  private AssessmentSectionRepository injectAssessmentSectionRepository(
      AssessmentSectionRepository instance) {
    com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepository_MembersInjector
        .injectMRetrofit(instance, provideRetrofit$app_cognizantReleaseProvider.get());
    return instance;
  }

  private AssessmentCandidateRepository injectAssessmentCandidateRepository(
      AssessmentCandidateRepository instance) {
    // Sets two fields, the network client and the shared local storage. If either provider's
    // factory throws on first creation, the exception propagates and the storage field stays
    // unset.
    com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepository_MembersInjector
        .injectNetworkClientI(instance, provideNetworkClientI$app_cognizantReleaseProvider.get());
    com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepository_MembersInjector
        .injectMLocalStorageI(instance, sharedPreferenceLocalStorageProvider.get());
    return instance;
  }

  /**
   * Same Retrofit-only pattern as the other repositories.
   */
  private LiveSessionRepository injectLiveSessionRepository(LiveSessionRepository instance) {
    com.seltevex.recruit.models.livesession.repo.LiveSessionRepository_MembersInjector.injectMRetrofit(
        instance, provideRetrofit$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * The only use of the context provider. It fills the helper passed in by the caller, distinct
   * from the helper the data module provides for view models.
   */
  private StringResourceHelper injectStringResourceHelper(StringResourceHelper instance) {
    com.seltevex.recruit.utils.StringResourceHelper_MembersInjector.injectContext(
        instance, provideContext$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Sets the network client, then the data module's form repository, so an injected
   * EvaluationRepository shares that form repository with no other target in this class.
   */
  private EvaluationRepository injectEvaluationRepository(EvaluationRepository instance) {
    com.seltevex.recruit.models.evaluation.repo.EvaluationRepository_MembersInjector
        .injectNetworkClientI(instance, provideNetworkClientI$app_cognizantReleaseProvider.get());
    com.seltevex.recruit.models.evaluation.repo.EvaluationRepository_MembersInjector
        .injectFormRepositoryI(instance, providesFormRepositoryI$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * The download manager receives the same Retrofit instance as the repositories, so it shares the
   * OkHttp client and Gson settings.
   */
  private SeltevexDownloadManagerImp injectSeltevexDownloadManagerImp(
      SeltevexDownloadManagerImp instance) {
    com.seltevex.recruit.utils.downloadmanager.sources
        .SeltevexDownloadManagerImp_MembersInjector.injectMRetrofit(
            instance, provideRetrofit$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Gives the section-candidate repository the network client and the data module's section
   * repository.
   */
  private AssessmentSectionCandidateRepository injectAssessmentSectionCandidateRepository(
      AssessmentSectionCandidateRepository instance) {
    com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository_MembersInjector
        .injectMNetworkClientI(instance, provideNetworkClientI$app_cognizantReleaseProvider.get());
    com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository_MembersInjector
        .injectMSectionsRepositoryI(instance, providesSectionRepositoryI$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Retrofit-only injection for the status repository.
   */
  private StatusRepository injectStatusRepository(StatusRepository instance) {
    com.seltevex.recruit.models.status.repo.StatusRepository_MembersInjector.injectMRetrofit(
        instance, provideRetrofit$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Sets Retrofit, then local storage. For example, a UserRepository and a SettingsRepository
   * injected from one component end up holding the identical storage object.
   */
  private UserRepository injectUserRepository(UserRepository instance) {
    com.seltevex.recruit.models.user.repo.UserRepository_MembersInjector.injectMRetrofit(
        instance, provideRetrofit$app_cognizantReleaseProvider.get());
    com.seltevex.recruit.models.user.repo.UserRepository_MembersInjector.injectLocalStorage(
        instance, sharedPreferenceLocalStorageProvider.get());
    return instance;
  }

  /**
   * Single-field injection with the shared section-candidate repository.
   */
  private CandidateAnswerViewModel injectCandidateAnswerViewModel(CandidateAnswerViewModel instance) {
    com.seltevex.recruit.app.answer.CandidateAnswerViewModel_MembersInjector
        .injectAssessmentSectionCandidateRepositoryI(
            instance, providesAssessmentSectionCandidateRepositoryI$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Sets the candidate repository interface from the data module.
   */
  private BaseFormInstancesViewModel injectBaseFormInstancesViewModel(
      BaseFormInstancesViewModel instance) {
    com.seltevex.recruit.base.forminstances.BaseFormInstancesViewModel_MembersInjector
        .injectCandidateRepositoryI(instance, provideCandidateRepositoryI$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Sets two repositories; the section-candidate one is the same instance BaseSectionViewModel and
   * CandidateAnswerViewModel get.
   */
  private ReInviteDialogViewModel injectReInviteDialogViewModel(
      ReInviteDialogViewModel instance) {
    com.seltevex.recruit.app.actions.reinvite.ReInviteDialogViewModel_MembersInjector
        .injectCandidateActionsRepositoryI(
            instance, providesCandidateActionsRepositoryI$app_cognizantReleaseProvider.get());
    com.seltevex.recruit.app.actions.reinvite.ReInviteDialogViewModel_MembersInjector
        .injectAssessmentSectionCandidateRepositoryI(
            instance, providesAssessmentSectionCandidateRepositoryI$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Gives the activity the shared storage; it needs a component that is already built with an
   * application module.
   */
  private LiveSessionDetailActivity injectLiveSessionDetailActivity(
      LiveSessionDetailActivity instance) {
    com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailActivity_MembersInjector
        .injectMSharedPref(instance, sharedPreferenceLocalStorageProvider.get());
    return instance;
  }

  private AccountSettingsViewModel injectAccountSettingsViewModel(
      AccountSettingsViewModel instance) {
    com.seltevex.recruit.app.more.account.profile.AccountSettingsViewModel_MembersInjector
        .injectLocalStorage(instance, sharedPreferenceLocalStorageProvider.get());
    return instance;
  }

  /**
   * Both dashboard fragments get the same storage instance, so a value one writes is visible to
   * the other through that object.
   */
  private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
    com.seltevex.recruit.app.dashboard.DashboardFragment_MembersInjector
        .injectMSharedPref(instance, sharedPreferenceLocalStorageProvider.get());
    return instance;
  }

  private DashBoardFragment2 injectDashBoardFragment2(DashBoardFragment2 instance) {
    com.seltevex.recruit.app.dashboard.DashBoardFragment2_MembersInjector
        .injectMSharedPref(instance, sharedPreferenceLocalStorageProvider.get());
    return instance;
  }

  /**
   * Storage-only injection for the settings repository.
   */
  private SettingsRepository injectSettingsRepository(SettingsRepository instance) {
    com.seltevex.recruit.models.settings.repo.SettingsRepository_MembersInjector
        .injectLocalStorage(instance, sharedPreferenceLocalStorageProvider.get());
    return instance;
  }

  /**
   * Sets three repository fields in order: assessment section, assessment, then assessment
   * candidate. Each call reuses cached instances after the first.
   */
  private InvitationManagerViewModel injectInvitationManagerViewModel(
      InvitationManagerViewModel instance) {
    com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerViewModel_MembersInjector
        .injectAssessmentSectionRepositoryI(
            instance, providesAssessmentSectionRepositoryI$app_cognizantReleaseProvider.get());
    com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerViewModel_MembersInjector
        .injectAssessmentRepositoryI(
            instance, providesAssessmentRepositoryI$app_cognizantReleaseProvider.get());
    com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerViewModel_MembersInjector
        .injectAssessmentCandidateRepositoryI(
            instance, providesAssessmentCandidateRepositoryI$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Sets the string helper interface from the data module, not the StringResourceHelper object
   * that may be passed to inject.
   */
  private DuplicateAssessmentDialogViewModel injectDuplicateAssessmentDialogViewModel(
      DuplicateAssessmentDialogViewModel instance) {
    com.seltevex.recruit.app.assessment.actions.duplicateassessment.DuplicateAssessmentDialogViewModel_MembersInjector
        .injectStringResourceHelper(
            instance, providesStringResourceHelperI$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * An adapter is injected like any other target. Injecting many adapters still yields one shared
   * evaluation repository.
   */
  private ECListAdapter injectECListAdapter(ECListAdapter instance) {
    com.seltevex.recruit.app.evaluator.candidates.list.ECListAdapter_MembersInjector
        .injectEvaluationRepositoryI(instance, providesEvaluationRepositoryI$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * Same two-field pattern as the re-invite dialog, using the shared candidate-actions and
   * section-candidate repositories.
   */
  private UnassignPanelViewModel injectUnassignPanelViewModel(UnassignPanelViewModel instance) {
    com.seltevex.recruit.app.actions.unassignpanel.UnassignPanelViewModel_MembersInjector
        .injectCandidateActionsRepositoryI(
            instance, providesCandidateActionsRepositoryI$app_cognizantReleaseProvider.get());
    com.seltevex.recruit.app.actions.unassignpanel.UnassignPanelViewModel_MembersInjector
        .injectAssessmentSectionCandidateRepositoryI(
            instance, providesAssessmentSectionCandidateRepositoryI$app_cognizantReleaseProvider.get());
    return instance;
  }

  /**
   * The public inject overloads are chosen at compile time by the argument's declared type; each
   * forwards to the helper for that type.
   */
  @Override
  public void inject(CandidateRepository target) {
    injectCandidateRepository(target);
  }

  @Override
  public void inject(LiveSessionRepository target) {
    injectLiveSessionRepository(target);
  }

  @Override
  public void inject(StringResourceHelper target) {
    injectStringResourceHelper(target);
  }

  @Override
  public void inject(CalendarRepository target) {
    injectCalendarRepository(target);
  }

  @Override
  public void inject(StatusRepository target) {
    injectStatusRepository(target);
  }

  @Override
  public void inject(CandidateActionsRepository target) {
    injectCandidateActionsRepository(target);
  }

  @Override
  public void inject(AssessmentSectionRepository target) {
    injectAssessmentSectionRepository(target);
  }

  @Override
  public void inject(UserRepository target) {
    injectUserRepository(target);
  }

  @Override
  public void inject(AssessmentCandidateRepository target) {
    injectAssessmentCandidateRepository(target);
  }

  @Override
  public void inject(AssessmentSectionCandidateRepository target) {
    injectAssessmentSectionCandidateRepository(target);
  }

  @Override
  public void inject(SectionRepository target) {
    injectSectionRepository(target);
  }

  @Override
  public void inject(LiveSessionDetailActionRepository target) {
    injectLiveSessionDetailActionRepository(target);
  }

  @Override
  public void inject(EvaluationRepository target) {
    injectEvaluationRepository(target);
  }

  @Override
  public void inject(FormRepository target) {
    injectFormRepository(target);
  }

  @Override
  public void inject(BaseSectionViewModel target) {
    injectBaseSectionViewModel(target);
  }

  @Override
  public void inject(AssessmentRepository target) {
    injectAssessmentRepository(target);
  }

  @Override
  public void inject(SeltevexDownloadManagerImp target) {
    injectSeltevexDownloadManagerImp(target);
  }

  /**
   * The body is empty, so calling this leaves the activity as it was.
   */
  @Override
  public void inject(TncActivity target) {
  }

  @Override
  public void inject(CandidateAnswerViewModel target) {
    injectCandidateAnswerViewModel(target);
  }

  @Override
  public void inject(BaseFormInstancesViewModel target) {
    injectBaseFormInstancesViewModel(target);
  }

  @Override
  public void inject(ReInviteDialogViewModel target) {
    injectReInviteDialogViewModel(target);
  }

  /**
   * Empty body; the view model receives no fields from this component.
   */
  @Override
  public void inject(CandidateListViewModel target) {
  }

  @Override
  public void inject(LiveSessionDetailActivity target) {
    injectLiveSessionDetailActivity(target);
  }

  @Override
  public void inject(AccountSettingsViewModel target) {
    injectAccountSettingsViewModel(target);
  }

  @Override
  public void inject(DashboardFragment target) {
    injectDashboardFragment(target);
  }

  @Override
  public void inject(DashBoardFragment2 target) {
    injectDashBoardFragment2(target);
  }

  @Override
  public void inject(SettingsRepository target) {
    injectSettingsRepository(target);
  }

  @Override
  public void inject(InvitationManagerViewModel target) {
    injectInvitationManagerViewModel(target);
  }

  /**
   * Takes the interface type and does nothing, so an AssessmentRepository passed through a
   * variable of this declared type gets no Retrofit field.
   */
  @Override
  public void inject(AssessmentRepositoryI assessmentRepositoryI) {
  }

  @Override
  public void inject(DuplicateAssessmentDialogViewModel target) {
    injectDuplicateAssessmentDialogViewModel(target);
  }

  /**
   * Empty body: no fields are written into the authenticator.
   */
  @Override
  public void inject(Authenticator target) {
  }

  @Override
  public void inject(ECListAdapter target) {
    injectECListAdapter(target);
  }

  @Override
  public void inject(UnassignPanelViewModel target) {
    injectUnassignPanelViewModel(target);
  }

  /**
   * Takes the interface type and does nothing; a concrete CandidateRepository passed with this
   * declared type skips injectCandidateRepository.
   */
  @Override
  public void inject(CandidateRepositoryI candidateRepositoryI) {
  }

  /**
   * Collects modules before building. Setters return the builder for chaining, and a second call
   * to the same setter replaces the first value.
   */
  public static final class Builder {
    private DataModule dataModule;

    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * Fills missing data, network and database modules with new default instances and stores them
     * in the builder. A second build() therefore reuses those module objects but creates a new
     * component whose cached providers are separate.
     */
    public AppComponent build() {
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // The application module has no default; leaving it unset throws IllegalStateException
      // naming the module class.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Each call creates a new component, so instances cached by one component are not shared
      // with another.
      return new DaggerAppComponent(dataModule, applicationModule, networkModule, databaseModule);
    }

    public Builder dataModule(DataModule dataModule) {
      // A null argument makes checkNotNull throw NullPointerException at once, not later at
      // build().
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null here, so the check in build() only fires when this setter was never called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Supplying a network module replaces the default one build() would otherwise create.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      // A module set here is the one the storage factory uses when storage is first requested.
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }
}
