/*
 * Models the state of an evaluation list screen. One immutable snapshot holds the loading flags
 * and the loaded evaluations, panels and users. Each evaluation also has mutable parameter state,
 * which is pushed to subscribers through a BehaviorSubject. Each publish method sets exactly one
 * of loading, success or failure, merges in any non-null arguments and emits the same mutable
 * instance, so subscribers keep seeing its later changes.
 */
package com.seltevex.recruit.app.evaluation.list

import com.seltevex.recruit.models.evaluation.pojo.Evaluation
import com.seltevex.recruit.models.evaluation.pojo.EvaluationRating
import com.seltevex.recruit.models.form.pojo.FormInstance
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.models.user.pojo.User
import io.reactivex.subjects.BehaviorSubject

data class EvaluationListState(val loading:Boolean = false,
                          val loadingSuccess:Boolean = false,
                          val loadingFailure:Boolean = false,
                          var extras:Any?  = null,
                          val evaluations:List<Evaluation>? = null,
                          val panelList:List<Panel>? = null,
                          val userList : List<User>? = null){

    data class EvaluationParametersState(
        val evaluation: Evaluation,
        var partialSuccess: Int = 0,
        var loading: Boolean = false,
        var success: Boolean = false,
        var failure: Boolean = false,
        var extras: String? = null,
        var comment: String = "",
        var ratingsList: List<EvaluationRating> = ArrayList(),
        var formInstanceList: List<FormInstance> = ArrayList()
    )

    data class EvaluationParametersObservableStates(var observableStates: ArrayList<EvaluationParametersObservableState> = ArrayList())

    data class EvaluationParametersObservableState(var state:EvaluationParametersState)  {
        /**
         * The subject starts empty, so subscribers get nothing until the first publish call; after
         * that, new subscribers get the latest state at once.
         */
        var observable: BehaviorSubject<EvaluationParametersState> = BehaviorSubject.create()

        fun publishFailure(extras: String? = null) {
            state.loading = false
            state.success = false
            state.failure = true

            // A null argument keeps the earlier extras message instead of clearing it.
            if (extras != null) {
                state.extras = extras
            }
            observable.onNext(state)
        }

        fun publishLoading(extras: String? = null) {
            state.loading = true
            state.success = false
            state.failure = false

            if (extras != null) {
                state.extras = extras
            }
            observable.onNext(state)
        }

        fun publishSuccess(ratingsList: List<EvaluationRating>? = null, comment: String ? = null, formInstanceList:List<FormInstance>? = null) {
            state.loading = false
            state.success = true
            state.failure = false

            // A null argument keeps the current value, while an empty list replaces it.
            if (ratingsList != null) {
                state.ratingsList = ratingsList
            }

            if (comment != null) {
                state.comment = comment
            }

            if (formInstanceList != null) {
                state.formInstanceList = formInstanceList
            }

            // The flags change in every case, but the emit is skipped when partialSuccess is 0b011
            // (3). With the default of 0 the state is emitted.
            if (state.partialSuccess != 0b011) {
                observable.onNext(state)
            }
        }
    }

}
