/*
 * Binds each repository interface, and the string-resource helper interface, to a concrete
 * instance made with a no-argument constructor. Code that asks for an interface gets the
 * implementation. Every binding is @Singleton, so each instance is created on first request and
 * reused for the life of the component.
 */
package com.seltevex.recruit.di.modules

import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI
import com.seltevex.recruit.models.assessment.repo.AssessmentRepository
import com.seltevex.recruit.models.assessment.repo.AssessmentRepositoryI
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepository
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepositoryI
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepository
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepositoryI
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI
import com.seltevex.recruit.models.candidate.repo.CandidateRepository
import com.seltevex.recruit.models.candidate.repo.CandidateRepositoryI
import com.seltevex.recruit.models.evaluation.repo.EvaluationRepository
import com.seltevex.recruit.models.evaluation.repo.EvaluationRepositoryI
import com.seltevex.recruit.models.form.repo.FormRepository
import com.seltevex.recruit.models.form.repo.FormRepositoryI
import com.seltevex.recruit.models.section.repo.SectionRepository
import com.seltevex.recruit.models.section.repo.SectionRepositoryI
import com.seltevex.recruit.utils.StringResourceHelper
import com.seltevex.recruit.utils.StringResourceHelperI

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Including NetworkModule means any component that installs this module also receives the network
 * bindings.
 */
@Module(includes = [NetworkModule::class])
class DataModule {

    @Singleton
    @Provides
    internal fun providesAssessmentRepositoryI(): AssessmentRepositoryI = AssessmentRepository()

    @Singleton
    @Provides
    internal fun providesAssessmentCandidateRepositoryI(): AssessmentCandidateRepositoryI =
        AssessmentCandidateRepository()

    @Singleton
    @Provides
    internal fun providesAssessmentSectionRepositoryI(): AssessmentSectionRepositoryI =
        AssessmentSectionRepository()

    @Singleton
    @Provides
    internal fun providesAssessmentSectionCandidateRepositoryI(): AssessmentSectionCandidateRepositoryI =
        AssessmentSectionCandidateRepository()

    /**
     * Only interfaces are bound here. A request for CandidateRepository itself bypasses this
     * method and would yield a different instance, if Dagger can build one at all.
     */
    @Singleton
    @Provides
    internal fun provideCandidateRepositoryI(): CandidateRepositoryI = CandidateRepository()

    @Singleton
    @Provides
    internal fun providesCandidateActionsRepositoryI(): CandidateActionsRepositoryI =
        CandidateActionsRepository()

    @Singleton
    @Provides
    internal fun providesEvaluationRepositoryI(): EvaluationRepositoryI = EvaluationRepository()

    @Singleton
    @Provides
    internal fun providesFormRepositoryI(): FormRepositoryI = FormRepository()

    @Singleton
    @Provides
    internal fun providesSectionRepositoryI(): SectionRepositoryI = SectionRepository()

    /**
     * The helper follows the same rule as the repositories: one shared instance per component,
     * created on first request.
     */
    @Singleton
    @Provides
    internal fun providesStringResourceHelperI(): StringResourceHelperI = StringResourceHelper()

}
