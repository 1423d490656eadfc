/*
 * Loads a Versant section's evaluation ratings or its score and publishes each stage to observers
 * as a VersantSectionState. Ratings come through a chain: getVersantEvaluationByUrl loads
 * evaluations, fetchEvaluationRatings follows the first evaluation's ratings link, and
 * fetchParameters looks up the parameters those ratings name. The joined list becomes the success
 * payload. getScore is a separate path that loads one assessment section candidate. Every outcome
 * passes through setState, and each subscription is added to mBaseDisposables.
 */
package com.seltevex.recruit.app.answer.sections.versant

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository
import com.seltevex.recruit.models.evaluation.pojo.Evaluation
import com.seltevex.recruit.models.evaluation.pojo.EvaluationRating
import com.seltevex.recruit.models.evaluation.repo.EvaluationRepositoryI
import com.seltevex.recruit.models.questionskill.pojo.Parameter
import com.seltevex.recruit.models.questionskill.repo.ParameterRepoI

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class VersantSectionViewModel(
    private val evaluationRepositoryI : EvaluationRepositoryI,
    private val parameterRepositoryI : ParameterRepoI,
    private val assessmentSectionCandidateRepo: AssessmentSectionCandidateRepository
) : BaseViewModel<VersantSectionState>() {
    /**
     * Last state given to setState; getScore republishes it right after loading starts.
     */
    private var state: VersantSectionState = VersantSectionState()

    /**
     * Built once, lazily; each subscription hands its emitter to setStateEmitter in the base
     * class.
     */
    override val stateObservable: Observable<VersantSectionState> by lazy {
        Observable.create<VersantSectionState> { setStateEmitter(it) }
    }


    /**
     * Requests the ratings at the evaluation's ratings link, and the !! throws if that link is
     * missing. A successful response moves on to fetchParameters without publishing success here;
     * an unsuccessful one publishes failure with the network error message.
     */
    private fun fetchEvaluationRatings(evaluation : Evaluation){
        mBaseDisposables.add(
            evaluationRepositoryI.getEvaluationRating(evaluation.links?.evaluationRatings?.href!!)
                .subscribeOn(Schedulers.io()).subscribe({
                    if (it.success) {
                        fetchParameters(it.response as List<EvaluationRating>)
                    } else {
                        setState(VersantSectionState(false, false, true, it.networkError.message))
                        Timber.e(it.response.toString())
                    }
                }, {
                    setState(VersantSectionState(false, false, true, "Failed to fetch skills for this section."))
                    Timber.e(it)
                })
        )
    }

    /**
     * Asks for the parameters of every rating's id in one call. On success it publishes the
     * ratings joined to their parameters as extra.
     */
    private fun fetchParameters(listOfRatings :List<EvaluationRating>){
        mBaseDisposables.add(
            parameterRepositoryI.getParametersByIds(
                listOfRatings.map { it.parameterId })
                .subscribeOn(Schedulers.io()).subscribe({
                    if (it.success) {
                        setState(VersantSectionState(false,true,false,"",mapEvaluationsRatingsWithParameter(listOfRatings,it.response as List<Parameter>)))
                    } else {
                        setState(VersantSectionState(false, false, true, "Failed to fetch parameters for this section."))
                    }
                }, {
                    setState(VersantSectionState(false, false, true, "Failed to fetch parameters for this section."))
                })
        )
    }

    // Keeps only the ratings whose parameter was found, attaching that parameter to each
    private fun mapEvaluationsRatingsWithParameter(listOfRatings :List<EvaluationRating>, listOfParameters :List<Parameter>): List<EvaluationRating> {
        // For ratings with parameter ids 3 and 5 and parameters holding only id 5, the result is
        // just the rating for 5. Order follows listOfRatings, the rating objects are changed in
        // place, and find takes the first matching parameter.
        var list = ArrayList<EvaluationRating>()
        for (evaluationRating in listOfRatings){
            var parameter = listOfParameters.find { it.id == evaluationRating.parameterId }
            if(parameter!=null) {
                evaluationRating.parameter = parameter!!
                list.add(evaluationRating)
            }
        }
        return list;
    }

    /**
     * Keeps state equal to the last published value.
     */
    private fun setState(s: VersantSectionState) {
        state = s
        publishState(s)
    }
    fun getVersantEvaluationById(asscId: Int) {
    }

    /**
     * Publishes loading, then fetches the candidate record, passing the names correctCount,
     * incorrectCount and skippedCount. On success the whole response becomes extra.
     */
    fun getScore(assessmentSectionCandidateId:Int){
        // setState already publishes this loading state, so the next line sends it a second time.
        setState(VersantSectionState(true))
        publishState(state)
        mBaseDisposables.add(
            assessmentSectionCandidateRepo.getAssessmentSectionCandidate(assessmentSectionCandidateId,"correctCount,incorrectCount,skippedCount").subscribe({
                if (it.success) {
                    setState(VersantSectionState(false,true,false,"",it.response))
                }
                else{
                    Timber.e(it.networkError.toString())
                    setState(VersantSectionState(false,false,true,"Failed to fetch details for this section."))
                }
            },
                {
                    setState(VersantSectionState(false,false,true,"Failed to fetch details for this section."))
                    Timber.e(it)
                })
        )
    }

    /**
     * Publishes loading, then loads evaluations from url and follows only the first one. An empty
     * result ends at once in success, with that empty response as extra.
     */
    fun getVersantEvaluationByUrl(url: String) {
        setState(VersantSectionState(true))
        mBaseDisposables.add(
            evaluationRepositoryI.getEvaluations(url)
                .subscribeOn(Schedulers.io()).subscribe({
                    if (it.success) {
                        if(it.response.isNotEmpty()){
                            fetchEvaluationRatings(it.response[0])
                        } else {
                            setState(VersantSectionState(false,true,false,"",it.response))
                        }

                    } else {
                        setState(VersantSectionState(false, false, true, it.networkError.message))
                        Timber.e(it.networkError.toString())
                    }
                }, {
                    setState(VersantSectionState(false, false, true, "Failed to fetch skills for this section."))
                    Timber.e(it)
                })
        )
    }


}
