/*
 * Declares the application-wide Dagger graph. The graph is built from the application, database,
 * network and data modules, and the component lists the classes it can fill by members injection.
 * A caller takes an already constructed object and passes it to the matching inject overload. That
 * overload sets the object's @Inject fields from the graph. Because the component is @Singleton,
 * every @Singleton provider in its modules hands out one shared instance per component, so the
 * injected view models, fragments and repositories see the same repositories.
 */
package com.seltevex.recruit.di

import com.seltevex.recruit.app.actions.reinvite.ReInviteDialogViewModel
import com.seltevex.recruit.app.actions.unassignpanel.UnassignPanelViewModel
import com.seltevex.recruit.app.answer.CandidateAnswerViewModel
import com.seltevex.recruit.app.assessment.actions.duplicateassessment.DuplicateAssessmentDialogViewModel
import com.seltevex.recruit.app.candidate.list.CandidateListViewModel
import com.seltevex.recruit.app.dashboard.DashBoardFragment2
import com.seltevex.recruit.app.dashboard.DashboardFragment
import com.seltevex.recruit.app.evaluator.candidates.list.ECListAdapter
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerViewModel
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailActivity
import com.seltevex.recruit.app.more.account.profile.AccountSettingsViewModel
import com.seltevex.recruit.app.tnc.TncActivity
import com.seltevex.recruit.base.forminstances.BaseFormInstancesViewModel
import com.seltevex.recruit.base.section.BaseSectionViewModel
import com.seltevex.recruit.di.modules.ApplicationModule
import com.seltevex.recruit.di.modules.DataModule
import com.seltevex.recruit.di.modules.DatabaseModule
import com.seltevex.recruit.di.modules.NetworkModule
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.assessment.repo.AssessmentRepository
import com.seltevex.recruit.models.assessment.repo.AssessmentRepositoryI
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepository
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepository
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository
import com.seltevex.recruit.models.auth.repo.Authenticator
import com.seltevex.recruit.models.calendar.repo.CalendarRepository
import com.seltevex.recruit.models.candidate.repo.CandidateRepository
import com.seltevex.recruit.models.candidate.repo.CandidateRepositoryI
import com.seltevex.recruit.models.evaluation.repo.EvaluationRepository
import com.seltevex.recruit.models.form.repo.FormRepository
import com.seltevex.recruit.models.livesession.repo.LiveSessionDetailActionRepository
import com.seltevex.recruit.models.livesession.repo.LiveSessionRepository
import com.seltevex.recruit.models.section.repo.SectionRepository
import com.seltevex.recruit.models.settings.repo.SettingsRepository
import com.seltevex.recruit.models.status.repo.StatusRepository
import com.seltevex.recruit.models.user.repo.UserRepository
import com.seltevex.recruit.utils.StringResourceHelper
import com.seltevex.recruit.utils.downloadmanager.sources.SeltevexDownloadManagerImp

import dagger.Component

import javax.inject.Singleton

@Component(modules = [ApplicationModule::class, DatabaseModule::class, NetworkModule::class, DataModule::class])
@Singleton
interface AppComponent {

    /**
     * Each overload returns nothing and works only on an instance created elsewhere. It sets
     * fields declared on the parameter's type and its supertypes, not fields that only subclasses
     * declare.
     */
    fun inject(reInviteDialogViewModel: ReInviteDialogViewModel)
    // view model
    fun inject(unassignPanelViewModel: UnassignPanelViewModel)
    fun inject(candidateAnswerViewModel: CandidateAnswerViewModel)
    fun inject(duplicateAssessmentDialogViewModel: DuplicateAssessmentDialogViewModel)
    /**
     * Dagger matches injectors by parameter type, so this overload serves CandidateListViewModel
     * whatever its parameter is called.
     */
    fun inject(assessmentRepository: CandidateListViewModel)
    /**
     * Each dashboard fragment class needs its own overload, because a members injector is tied to
     * one exact class.
     */
    fun inject(dashboardFragment: DashBoardFragment2)
    fun inject(dashboardFragment: DashboardFragment)
    fun inject(ecListAdapter: ECListAdapter)
    fun inject(invitationManagerViewModel: InvitationManagerViewModel)
    fun inject(liveSessionDetailActivity: LiveSessionDetailActivity)
    fun inject(accountSettingsViewModel: AccountSettingsViewModel)
    fun inject(tncActivity: TncActivity)

    /**
     * If a subclass instance is passed and no more specific overload exists, Kotlin picks this
     * one. Only fields from the base class and its supertypes are then set.
     */
    fun inject(baseFormInstancesViewModel: BaseFormInstancesViewModel)
    fun inject(baseSectionViewModel: BaseSectionViewModel)
    // ----------------------------------------------------------------------
    // repositories
    fun inject(candidateActionsRepository: CandidateActionsRepository)
    /**
     * Kotlin chooses between these two overloads by the argument's static type. A reference typed
     * as AssessmentRepositoryI reaches the interface overload, which cannot set fields declared
     * only on AssessmentRepository.
     */
    fun inject(assessmentRepository: AssessmentRepository)
    fun inject(assessmentRepository: AssessmentRepositoryI)
    fun inject(assessmentCandidateRepository: AssessmentCandidateRepository)
    fun inject(assessmentSectionRepository: AssessmentSectionRepository)
    fun inject(assessmentSectionCandidateRepository: AssessmentSectionCandidateRepository)
    fun inject(authenticator: Authenticator)
    fun inject(calendarRepository: CalendarRepository)
    fun inject(candidateRepository: CandidateRepository)
    /**
     * Same split as for the assessment repository: the argument's static type decides which fields
     * get set.
     */
    fun inject(candidateRepository: CandidateRepositoryI)
    fun inject(evaluationRepository: EvaluationRepository)
    fun inject(formRepository: FormRepository)
    fun inject(liveSessionDetailActionRepository: LiveSessionDetailActionRepository)
    fun inject(liveSessionRepository: LiveSessionRepository)
    fun inject(sectionRepository: SectionRepository)
    fun inject(settingsRepository: SettingsRepository)
    fun inject(statusRepository: StatusRepository)
    fun inject(userRepository: UserRepository)

    // helpers
    fun inject(stringResourceHelper: StringResourceHelper)

    // others
    fun inject(seltevexDownloadManagerImp: SeltevexDownloadManagerImp)

}
