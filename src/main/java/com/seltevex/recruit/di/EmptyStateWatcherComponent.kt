/*
 * Provides a per-screen Dagger graph for list fragments that show empty states. The builder takes
 * view models and a view-generation listener, build() returns the component, and inject fills a
 * fragment's fields from those bound values.
 */
package com.seltevex.recruit.di

import com.seltevex.recruit.app.assessment.list.assessmentlistfragment.AssessmentListFragment
import com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListFragment
import com.seltevex.recruit.app.candidate.list.CandidateListFragment
import com.seltevex.recruit.app.dashboard.livelist.DashboardLiveList
import com.seltevex.recruit.app.evaluator.candidates.list.EvaluationCandidateListFragment
import com.seltevex.recruit.app.livesession.list.LiveSessionListFragment
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.base.emptystates.EmptyStateViewGenerator
import com.seltevex.recruit.base.list.BaseListViewModel

import dagger.BindsInstance
import dagger.Component

/**
 * The component has no modules, dependencies or scope, so each build yields an independent graph
 * and none of AppComponent's bindings reach it.
 */
@Component
interface EmptyStateWatcherComponent {

    @Component.Builder
    interface Builder {
        /**
         * Both view-model bindings are nullable types, so either may be bound as null. The
         * listener is non-null and must be set, or build() throws.
         */
        @BindsInstance
        fun baseViewModel(baseViewModel: BaseViewModel<*>?): Builder
        @BindsInstance
        fun baseListViewModel(baseListViewModel: BaseListViewModel<*, *>?): Builder
        @BindsInstance
        fun viewGeneratorListener(listener: EmptyStateViewGenerator.OnViewGeneratedListener): Builder
        fun build(): EmptyStateWatcherComponent
    }

    fun inject(candidateListFragment: CandidateListFragment)
    fun inject(assessmentListFragment: AssessmentListFragment)
    fun inject(assessmentCandidateListFragment: AssessmentCandidateListFragment)
    fun inject(evaluationCandidateListFragment: EvaluationCandidateListFragment)
    fun inject(liveSessionListFragment: LiveSessionListFragment)
    fun inject(dashboardLiveList: DashboardLiveList)

}
