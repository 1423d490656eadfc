/*
 * The view model validates a candidate's education entry and sends add, update or delete requests
 * through CandidateActionsRepository, publishing each stage as a CandidateEducationState. Each
 * validation helper overwrites the shared state field with a success or an error for one field,
 * and validateData then publishes whatever was written last. addEducation validates before
 * choosing between add and update, while deleteEducation goes straight to the repository. Two
 * TextWatcher properties publish a progress state on every keystroke and publish the validation
 * result after input pauses. stateObservable is built once and shared, seeding a new shared
 * connection with the state current at first access.
 */
package com.seltevex.recruit.app.candidate.detail.profile.education

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.candidate.pojo.details.CandidateEducation
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.ValidationError

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import timber.log.Timber

class CandidateEducationViewModel : BaseViewModel<CandidateEducationState>() {

    private val candidateActionsRepo = CandidateActionsRepository()
    /**
     * Holds the latest state written by any validator or watcher and is never reset, so it carries
     * over between calls.
     */
    var state = CandidateEducationState()

    companion object {
        private const val TAG = "CandidateEducationViewModel"
    }

    private fun validateData(candidateEducation: CandidateEducation, isCurrentlyWorking: Boolean): Boolean {
        // && short-circuits, so checking stops at the first failure. For example, an empty school
        // with an empty degree yields only the INSTITUTE error, and the degree is never checked.
        // Because each helper replaces state, the state published next is the first failing
        // field's error, or END_DATE success when all four pass.
        val isDataValid =
            validateInstitution(candidateEducation.school)
                    && validateDegree(candidateEducation.degree)
                    && validateStartDate(candidateEducation.startedAt)
                    && validateEndDate(candidateEducation.completedAt, isCurrentlyWorking)

        publishState(state)
        return isDataValid
    }

    private fun validateDegree(degree: String?): Boolean {
        // Only null and zero-length values fail, so a whitespace-only value such as " " passes.
        return if (degree == null || degree.isEmpty()) {
            state = CandidateEducationState.validationState(CandidateEducationState.ValidationState.validationError(CandidateEducationState.ValidationType.DEGREE, "Degree name is required"))
            false
        } else {
            state = CandidateEducationState.validationState(CandidateEducationState.ValidationState.validationSuccess(CandidateEducationState.ValidationType.DEGREE))
            true
        }
    }

    private fun validateEndDate(endDate: String?, isCurrentlyWorking: Boolean): Boolean {
        // When isCurrentlyWorking is true, completedAt is not inspected, so a null or empty end
        // date passes.
        return if(isCurrentlyWorking){
            state = CandidateEducationState.validationState(CandidateEducationState.ValidationState.validationSuccess(CandidateEducationState.ValidationType.END_DATE))
            true
        }else{
            if (endDate == null || endDate.isEmpty()) {
                state = CandidateEducationState.validationState(CandidateEducationState.ValidationState.validationError(CandidateEducationState.ValidationType.END_DATE, "End date is required"))
                false
            } else {
                state = CandidateEducationState.validationState(CandidateEducationState.ValidationState.validationSuccess(CandidateEducationState.ValidationType.END_DATE))
                true
            }
        }
    }

    private fun validateInstitution(institute: String?): Boolean {
        return if (institute == null || institute.isEmpty()) {
            state = CandidateEducationState.validationState(CandidateEducationState.ValidationState.validationError(CandidateEducationState.ValidationType.INSTITUTE, "Institution name is required"))
            false
        } else {
            state = CandidateEducationState.validationState(CandidateEducationState.ValidationState.validationSuccess(CandidateEducationState.ValidationType.INSTITUTE))
            true
        }
    }

    private fun validateStartDate(startDate: String?): Boolean {
        return if (startDate == null || startDate.isEmpty()) {
            state = CandidateEducationState.validationState(CandidateEducationState.ValidationState.validationError(CandidateEducationState.ValidationType.START_DATE, "Start date is required"))
            false
        } else {
            state = CandidateEducationState.validationState(CandidateEducationState.ValidationState.validationSuccess(CandidateEducationState.ValidationType.START_DATE))
            true
        }
    }

    fun addEducation(candidateEducation: CandidateEducation, isCurrentlyWorking: Boolean, actionType: String, candidateId: Int) {

        if (validateData(candidateEducation, isCurrentlyWorking)) {
            // The message is built from actionType, e.g. "Add" gives "Adding Education...".
            publishState(CandidateEducationState.showProgress("${actionType}ing Education..."))

            // Only the exact string "Add" takes the add path, and only that path sends
            // candidate_id as a query value. Any other string, including "add", calls update,
            // which does not receive candidateId.
            val single = if (actionType == "Add") {
                val query: HashMap<String, Any> = hashMapOf()
                query["candidate_id"] = candidateId
                candidateActionsRepo.addCandidateEducation(candidateEducation, query)
            } else {
                candidateActionsRepo.updateCandidateEducation(candidateEducation)
            }

            // The response's success flag picks success or failure. A thrown error uses its
            // localizedMessage when that is non-null, otherwise the fallback text.
            val disposable = single.subscribe(
                { response: NetworkResponse<*> ->
                    if (response.success) {
                        Timber.e("Model", response.toString())
                        publishState(CandidateEducationState.createSuccess())
                    } else {
                        publishState(CandidateEducationState.createFailure("Failed to $actionType Education. PLease try again."))
                    }
                },
                { throwable ->
                    Timber.e("Model", throwable.message.toString())
                    publishState(CandidateEducationState.createFailure(throwable.localizedMessage ?: "Failed to $actionType Education. PLease try again."))
                })
            // Adding the subscription to mBaseDisposables lets onDestroy cancel an in-flight
            // request.
            mBaseDisposables.add(disposable)
        }
    }

    fun deleteEducation(educationId: Int) {
        publishState(CandidateEducationState.showProgress("Deleting Education..."))
        // subscribeOn(Schedulers.io()) starts the delete request on the IO scheduler.
        mBaseDisposables.add(
            candidateActionsRepo.deleteCandidateEducation(educationId)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success) {
                        publishState(CandidateEducationState.createSuccess("Education deleted."))
                    } else {
                        // Takes the first entry of the validation error list when it is a
                        // ValidationError. A null anywhere in the chain, an empty list or another
                        // type gives null, so the fallback message is published.
                        val errorMessage =
                            (response.networkError?.listOfValidationError?.getOrNull(0) as? ValidationError)?.message
                        publishState(CandidateEducationState.createFailure(errorMessage ?: "Failed to delete Education. Please try again."))
                    }
                }, { e ->
                    val errorMessage = e.message
                    publishState(CandidateEducationState.createFailure(errorMessage ?: "Failed to delete Education. Please try again."))
                })
        )
    }

    /**
     * The getter builds a new watcher with its own Handler on every read, so each read gives an
     * independent debounce. The no-argument Handler binds to the calling thread's Looper, so the
     * property must be read on a thread that has one, such as the main thread.
     */
    val onValidateDegree: TextWatcher
        get() = object : TextWatcher {

            private var mEditable: Editable? = null
            private val DELAY: Long = 500 //milliseconds

            private var handler: Handler

            init {
                handler = Handler()
            }

            // Validation runs only once typing has paused for DELAY
            override fun afterTextChanged(editable: Editable?) {
                mEditable = editable
                // Cancelling the pending runnable before reposting means only the last edit inside
                // the delay is validated. For example, keystrokes at 0, 200 and 400 ms lead to a
                // single validation at 900 ms.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, DELAY)
            }

            private val runnable = Runnable {
                validateDegree(mEditable.toString())
                publishState(state)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Marks DEGREE as in progress immediately on each change, before the debounced
                // result arrives.
                state = CandidateEducationState.validationState(CandidateEducationState.ValidationState.validationProgress(CandidateEducationState.ValidationType.DEGREE))
                publishState(state)
            }

        }

    /**
     * Works like onValidateDegree but checks the institution with the same 500 ms debounce.
     */
    val onValidateInstitution: TextWatcher
        get() = object : TextWatcher {

            private var mEditable: Editable? = null
            private val DELAY: Long = 500 //milliseconds

            private var handler: Handler

            init {
                handler = Handler()
            }

            // Validation runs only once typing has paused for DELAY
            override fun afterTextChanged(editable: Editable?) {
                mEditable = editable
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, DELAY)
            }

            private val runnable = Runnable {
                validateInstitution(mEditable.toString())
                publishState(state)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                state = CandidateEducationState.validationState(CandidateEducationState.ValidationState.validationProgress(CandidateEducationState.ValidationType.INSTITUTE))
                publishState(state)
            }

        }

    /**
     * The lazy block runs once, so startWith captures state as it was at first access. Because
     * startWith sits before share(), only the subscriber that opens the shared connection receives
     * that initial value, and later subscribers see only subsequent emissions.
     */
    override val stateObservable: Observable<CandidateEducationState> by lazy {
        Observable.create<CandidateEducationState> {
            setStateEmitter(it)
        }.startWith(state)
            .share()
    }


    /**
     * Disposes the request subscriptions added by addEducation and deleteEducation, so results
     * still pending are not published.
     */
    override fun onDestroy() {
        mBaseDisposables.dispose()
    }
}
