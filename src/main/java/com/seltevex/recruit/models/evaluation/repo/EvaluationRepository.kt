/*
 * Fetches evaluations and their ratings, comments and form instances from the REST API through
 * Retrofit, wrapping each request in an RxJava Single that emits a NetworkResponse. Each request
 * runs through GenericReqExecutor with an ExecutionListener. A server-reported NetworkError
 * becomes a successful emission whose success flag is false and whose payload is empty or blank. A
 * Throwable, or an exception thrown while building the call, ends the Single with onError.
 * Composite methods send follow-up requests to the panel, parameter, form, user and
 * panel-candidate repositories, combine them with Single.zip, write the fetched objects into the
 * evaluations, ratings, form instances or panels in place, and emit several lists together as a
 * HashMap keyed by fixed strings.
 */
package com.seltevex.recruit.models.evaluation.repo

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.extensions.getRelativeURL
import com.seltevex.recruit.models.evaluation.api.EvaluationApi
import com.seltevex.recruit.models.evaluation.pojo.Evaluation
import com.seltevex.recruit.models.evaluation.pojo.EvaluationComment
import com.seltevex.recruit.models.evaluation.pojo.EvaluationRating
import com.seltevex.recruit.models.form.pojo.Form
import com.seltevex.recruit.models.form.pojo.FormInstance
import com.seltevex.recruit.models.form.repo.FormRepositoryI
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.models.panel.repo.PanelRepository
import com.seltevex.recruit.models.panel.repo.PanelRepositoryI
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate
import com.seltevex.recruit.models.panelcandidate.repo.PanelCandidateRepository
import com.seltevex.recruit.models.panelcandidate.repo.PanelCandidateRepositoryI
import com.seltevex.recruit.models.questionskill.api.ParameterApi
import com.seltevex.recruit.models.questionskill.pojo.Parameter
import com.seltevex.recruit.models.questionskill.repo.ParameterRepo
import com.seltevex.recruit.models.questionskill.repo.ParameterRepoI
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.models.user.repo.UserRepository
import com.seltevex.recruit.models.user.repo.UserRepositoryI
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements EvaluationRepositoryI. The optional constructor argument lets a caller supply the
 * NetworkClientI from which the Retrofit APIs and the panel, panel-candidate and parameter
 * repositories are built. When it is null, the injected client is used instead.
 */
class EvaluationRepository
 constructor(networkClientI: NetworkClientI? = null) : EvaluationRepositoryI {
    // Dagger fills this in init, and the constructor argument then replaces it when one is given.
    // It must be set before the API fields below are created, because reading an unset lateinit
    // throws UninitializedPropertyAccessException.
    @Inject lateinit var networkClientI: NetworkClientI

    // Only injection sets this. Unlike networkClientI it has no constructor fallback, so the
    // form-instance methods rely on MainApplication.appComponent having injected it.
    @Inject lateinit var formRepositoryI: FormRepositoryI

    // These are the keys of the map returned by both getEvaluationParameters overloads. Each such
    // map holds all three keys, with an empty list where nothing matched.
    companion object {
        const val HASHMAP_KEY_RATINGS: String = "ratings"
        const val HASHMAP_KEY_COMMENTS: String = "comments"
        const val HASHMAP_KEY_FORM_INSTANCES: String = "form_instances"
    }

    // Created once in init from the Retrofit instance of networkClientI. The repositories below
    // share that same client, except userRepositoryI.
    private val evaluationApi: EvaluationApi
    private val parameterApi: ParameterApi
    private val parameterRepositoryI: ParameterRepoI
    private val panelRepositoryI: PanelRepositoryI
    private val panelCandidateRepositoryI: PanelCandidateRepositoryI
    private val userRepositoryI: UserRepositoryI

    init {
        // Injection runs first so that the explicit argument on the next line overrides the
        // injected client, not the other way round. A null appComponent skips injection entirely.
        MainApplication.appComponent?.inject(this)
        networkClientI?.let { this.networkClientI = it }
        // Retrofit.create yields a proxy implementing EvaluationApi, and each method call on it
        // returns a Call that GenericReqExecutor later executes.
        this.evaluationApi = this.networkClientI.mRetrofit.create(EvaluationApi::class.java)
        this.parameterApi = this.networkClientI.mRetrofit.create(ParameterApi::class.java)
        this.parameterRepositoryI = ParameterRepo(this.networkClientI)
        this.panelRepositoryI = PanelRepository(this.networkClientI)
        this.panelCandidateRepositoryI = PanelCandidateRepository(this.networkClientI)
        // Unlike the three repositories above, this one is built without the network client.
        this.userRepositoryI = UserRepository()
    }

    // Loads the evaluations of an assessment section candidate by id, then fetches each referenced
    // panel with its users and attaches it to the matching evaluation before emitting. Panel
    // lookups that report failure or carry no Panel are dropped. Those evaluations keep their
    // panel unset while the result still reports success.
    override fun getASSCEvaluationsWithUser(asscId: Int): Single<NetworkResponse<List<Evaluation>>> {
        return Single.create { mainEmitter ->
            val evaluationCall = this.evaluationApi.getEvaluations(asscId)

            val evaluationsExecutor = GenericReqExecutor(evaluationCall)
            evaluationsExecutor.executeCallRequest(object : ExecutionListener<List<Evaluation>> {
                override fun onSuccess(evaluationsResponse: List<Evaluation>) {
                    // An evaluation list with no panel ids skips the panel lookups and is
                    // returned as a success.
                    if (evaluationsResponse.any { it.panelId != null }) {
                        // The guard above ensures this list holds at least one Single; in RxJava
                        // 2, Single.zip over no sources signals an error instead of emitting. The
                        // zip waits for every panel request, and if any one ends with onError, the
                        // whole zip fails into mainEmitter.onError.
                        Single.zip(getPanelIdsFromEvaluation(evaluationsResponse)) {
                            var panelList = arrayListOf<Panel>()
                            try {
                                for (obj in it) {
                                    // Zip hands the results over as an Object array, so each entry
                                    // is type-checked. Responses flagged unsuccessful are skipped
                                    // instead of failing the list.
                                    if (obj is NetworkResponse<*> && obj.success && obj.response is Panel) {
                                        panelList.add(obj.response as Panel)
                                    }
                                }
                            } catch (e: Exception) {
                                // A failure here is logged, and the panels collected so far are
                                // still mapped, so the emission stays a success.
                                Timber.e(e)
                            }
                            // mapPanelToEvaluation mutates the evaluations in place, and the same
                            // list instance is emitted.
                            NetworkResponse(true, mapPanelToEvaluation(panelList, evaluationsResponse))
                        }.subscribe({
                            mainEmitter.onSuccess(it)
                        }, {
                            mainEmitter.onError(it)
                        })
                    } else {
                        mainEmitter.onSuccess(NetworkResponse(true, evaluationsResponse))
                    }
                }

                // A server-side error is delivered as data with success false. Subscribers
                // therefore see it in onSuccess and must check the flag; only transport failures
                // reach onError below.
                override fun onApiError(it: NetworkError) {
                    mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                }

                override fun onFailure(it: Throwable) {
                    mainEmitter.onError(it)
                }
            })
        }
    }

    // Fetches evaluations from a full url, passed through getRelativeURL before calling the API,
    // with no follow-up lookups. The try block turns an exception thrown while building or
    // starting the call into onError.
    override fun getEvaluationByUrl(url: String): Single<NetworkResponse<List<Evaluation>>> {
        return Single.create { mainEmitter ->
            try {
                val evalCall = this.evaluationApi.getEvaluation(getRelativeURL(url))
                val evalCasllExecutor = GenericReqExecutor(evalCall)
                evalCasllExecutor.executeCallRequest(object : ExecutionListener<List<Evaluation>> {
                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }

                    override fun onSuccess(it: List<Evaluation>) {
                        mainEmitter.onSuccess(NetworkResponse(true, it))
                    }
                })
            } catch (e: Exception) {
                mainEmitter.onError(e)
            }
        }
    }

    // Fetches one evaluation's comments from its url. An API error gives success false with an
    // empty list, so getEvaluationParameters keeps its default empty comments entry.
    override fun getEvaluationComments(url: String): Single<NetworkResponse<List<EvaluationComment>>> {
        return Single.create { mainEmitter ->
            try {
                val commentCall = this.evaluationApi.getEvaluationComments(getRelativeURL(url))
                GenericReqExecutor(commentCall).executeCallRequest(object : ExecutionListener<List<EvaluationComment>> {
                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }

                    override fun onSuccess(it: List<EvaluationComment>) {
                        mainEmitter.onSuccess(NetworkResponse(true, it))
                    }
                })
            } catch (e: Exception) {
                mainEmitter.onError(e)
            }
        }
    }

    // Fetches an evaluation's ratings (with their parameters), comments and form instances in
    // parallel and groups them under the companion keys. The three Singles are built here, but
    // they send nothing until the zip below subscribes to them.
    override fun getEvaluationParameters(evaluationId: Int): Single<NetworkResponse<HashMap<String, List<*>>>> {
        var requestList = arrayListOf<Single<*>>()

        requestList.add(getEvaluationRatingsWithParameters(evaluationId))
        requestList.add(getEvaluationComments(evaluationId))
        requestList.add(getEvaluationsFormInstances(evaluationId))

        return Single.create { mainEmitter ->
            Single.zip(requestList) {
                val evaluationParametersMap = HashMap<String, List<*>>()
                // The defaults are put in first so that each key is present even when its request
                // failed or returned an empty list.
                evaluationParametersMap.put(HASHMAP_KEY_RATINGS, ArrayList<EvaluationRating>())
                evaluationParametersMap.put(HASHMAP_KEY_COMMENTS, ArrayList<EvaluationComment>())
                evaluationParametersMap.put(HASHMAP_KEY_FORM_INSTANCES, ArrayList<FormInstance>())
                // Each response is classified by the element types in its list, not by its
                // position in requestList. Example: a comment response holding two
                // EvaluationComment items fails the rating test and passes the comment test, so
                // only the comments key is replaced. An empty list matches none of the three
                // checks and leaves the default in place.
                for (obj in it) {
                    if (obj is NetworkResponse<*>) {
                        if (obj.success && obj.response is List<*>) {
                            // The checks run in this order, so a list mixing ratings and comments
                            // would be filed under ratings only.
                            if (obj.response.filterIsInstance<EvaluationRating>().isNotEmpty()) {
                                evaluationParametersMap.set(HASHMAP_KEY_RATINGS, obj.response.filterIsInstance<EvaluationRating>())
                            } else if (obj.response.filterIsInstance<EvaluationComment>().isNotEmpty()) {
                                evaluationParametersMap.set(HASHMAP_KEY_COMMENTS, obj.response.filterIsInstance<EvaluationComment>())
                            } else if (obj.response.filterIsInstance<FormInstance>().isNotEmpty()) {
                                evaluationParametersMap.set(HASHMAP_KEY_FORM_INSTANCES, obj.response.filterIsInstance<FormInstance>())
                            }
                        }
                    }
                }
                // Success is true at this point in every case. Partial failures show only as empty
                // lists, while an onError from any of the three sources fails the zip and so the
                // whole Single.
                NetworkResponse(true, evaluationParametersMap)
            }.subscribe({ mainEmitter.onSuccess(it) }, { mainEmitter.onError(it) })
        }
    }

    // Fetches the rating list behind a url; the url overload of getEvaluationRatingsWithParameters
    // builds on it.
    override fun getEvaluationRating(url: String): Single<NetworkResponse<List<EvaluationRating>>> {
        return Single.create { mainEmitter ->
            try {
                val evalCall = this.evaluationApi.getEvaluationsRatings(getRelativeURL(url))
                val evalCasllExecutor = GenericReqExecutor(evalCall)
                evalCasllExecutor.executeCallRequest(object : ExecutionListener<List<EvaluationRating>> {
                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }

                    override fun onSuccess(it: List<EvaluationRating>) {
                        mainEmitter.onSuccess(NetworkResponse(true, it))
                    }
                })
            } catch (e: Exception) {
                mainEmitter.onError(e)
            }
        }
    }

    // Queries evaluations by passing the id as the assessment_section_candidate_id query
    // parameter. The queryMap is built when the method is called, before anyone subscribes.
    override fun getEvaluations(ascId: Int): Single<NetworkResponse<List<Evaluation>>> {
        val queryMap = HashMap<String, Any>()
        queryMap.put("assessment_section_candidate_id", ascId)
        return Single.create { mainEmitter ->
            try {
                val evalCall = this.evaluationApi.getEvaluations(queryMap)
                val evalCasllExecutor = GenericReqExecutor(evalCall)
                evalCasllExecutor.executeCallRequest(object : ExecutionListener<List<Evaluation>> {
                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }

                    override fun onSuccess(it: List<Evaluation>) {
                        it.map { it.links!!.evaluationRatings }
                        mainEmitter.onSuccess(NetworkResponse(true, it))
                    }
                })
            } catch (e: Exception) {
                mainEmitter.onError(e)
            }
        }
    }

    // Fetches the form instances behind a url, loads their forms by id in a second request, and
    // attaches each form to its instance. If the form lookup reports failure, the instances are
    // discarded and success false is emitted with the form request's networkError.
    override fun getEvaluationsFormInstances(url: String): Single<NetworkResponse<List<FormInstance>>> {
        return Single.create { mainEmitter ->
            try {
                val formInstanceCall = this.evaluationApi.getEvaluationFormInstances(getRelativeURL(url))
                val formInstanceRequestExecutor = GenericReqExecutor(formInstanceCall)
                formInstanceRequestExecutor.executeCallRequest(object : ExecutionListener<List<FormInstance>> {
                    override fun onSuccess(response: List<FormInstance>) {
                        // Instances with a null formId are left out of the id list. The form
                        // request is subscribed on the io scheduler.
                        this@EvaluationRepository.formRepositoryI.getFormsByIds(response.mapNotNull { it.formId }).subscribeOn(Schedulers.io()).subscribe({
                            if (it.success) {
                                // The unchecked cast assumes the form repository's response is a
                                // List<Form> whenever success is true.
                                mainEmitter.onSuccess(NetworkResponse(true, setFormsToFormInstances(response, it.response as List<Form>)))
                            } else {
                                mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it.networkError))
                            }
                        }, { mainEmitter.onError(it) })
                    }

                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }
                })
            } catch (e: Exception) {
                mainEmitter.onError(e)
            }
        }
    }

    // Fetches a single rating object from a url. Because the payload is not a list, an API error
    // emits a blank EvaluationRating() with success false.
    override fun getEvaluationsRating(url: String): Single<NetworkResponse<EvaluationRating>> {
        return Single.create { mainEmitter ->
            try{
                val evalCall = this.evaluationApi.getEvaluationRating(getRelativeURL(url))
                val evalCasllExecutor = GenericReqExecutor(evalCall)
                evalCasllExecutor.executeCallRequest(object : ExecutionListener<EvaluationRating> {
                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, EvaluationRating(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }

                    override fun onSuccess(it: EvaluationRating) {
                        mainEmitter.onSuccess(NetworkResponse(true, it))
                    }
                })
            }
            catch (e: Exception){
                mainEmitter.onError(e)
            }
        }
    }

    // Sends the same request as getEvaluationRating: both call evaluationApi.getEvaluationsRatings
    // with the relative url and emit the list unchanged.
    override fun getEvaluationsRatings(url: String): Single<NetworkResponse<List<EvaluationRating>>> {
        return Single.create { mainEmitter ->
            try{
                val evalCall = this.evaluationApi.getEvaluationsRatings(getRelativeURL(url))
                val evalCasllExecutor = GenericReqExecutor(evalCall)
                evalCasllExecutor.executeCallRequest(object : ExecutionListener<List<EvaluationRating>> {
                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }

                    override fun onSuccess(it: List<EvaluationRating>) {
                        mainEmitter.onSuccess(NetworkResponse(true, it))
                    }
                })
            }
            catch (e: Exception){
                mainEmitter.onError(e)
            }
        }
    }

    override fun getEvaluationsWithParams(queryMap: HashMap<String, Any>): Single<NetworkResponse<List<Evaluation>>> {
        TODO("not implemented") //yet to implement
    }

    override fun getEvaluationsWithRelations(queryMap: HashMap<String, Any>): Single<NetworkResponse<List<Evaluation>>> {
        TODO("not implemented") //yet to implement
    }

    // Loads an evaluation's ratings, then fetches the Parameter of each rating that has a
    // parameterId and stores it on that rating. It then emits the same ratings response.
    // getEvaluationParameters(Int) files this result under the ratings key.
    private fun getEvaluationRatingsWithParameters(evaluationId: Int): Single<NetworkResponse<List<EvaluationRating>>> {
        return Single.create { mainEmitter ->
            try {
                // Runs on the io scheduler. The result is relayed through mainEmitter, so an error
                // from this source reaches onError below.
                getEvaluationRatings(evaluationId).subscribeOn(Schedulers.io()).subscribe({
                    // Here an empty but successful rating list is emitted as success false,
                    // carrying it.networkError. The url overload reports the same case as success
                    // true.
                    if (it.success && (it.response as List<*>).isNotEmpty()) {
                        // Sends one parameter request per rating with a non-null parameterId. The
                        // zip waits for all of them and fails as a whole if any ends with onError.
                        Single.zip(getParameterObservables(it.response as List<EvaluationRating>)) { parameterResponses ->
                            if (parameterResponses.isNotEmpty()) {
                                for (obj in parameterResponses) {
                                    if (obj is NetworkResponse<*>) {
                                        if (obj.success && obj.response is Parameter) {
                                            // Only the first rating whose parameterId equals the
                                            // Parameter's id receives it, and a Parameter that
                                            // matches no rating is ignored. Example: Parameter 5
                                            // returned for ratings with parameterIds 2 and 5 is
                                            // set on the second rating only.
                                            var evaluationRating = (it.response as Iterable<EvaluationRating>).filter { rating ->
                                                rating.parameterId == (obj.response as Parameter).id
                                            }
                                            if (evaluationRating.isNotEmpty()) {
                                                evaluationRating[0].parameter = obj.response as Parameter
                                            }
                                        }
                                    }
                                }
                            }
                            // Returns the original rating response, whose ratings were updated in
                            // place above.
                            it
                        }.subscribe({ mainEmitter.onSuccess(it) }, { mainEmitter.onError(it) })
                    } else {
                        // This branch is also reached for an API error from getEvaluationRatings,
                        // and its networkError is passed through.
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it.networkError))
                    }
                }, { mainEmitter.onError(it) })
            } catch (e: Exception) {
                mainEmitter.onError(e)
            }
        }
    }

    // Url overload of the method above. It fetches ratings via getEvaluationRating and attaches
    // parameters the same way, but it is not moved to the io scheduler and it reports an empty
    // list as success true.
    private fun getEvaluationRatingsWithParameters(ratingsUrl: String): Single<NetworkResponse<List<EvaluationRating>>> {
        return Single.create { mainEmitter ->
            try {
                getEvaluationRating(ratingsUrl).subscribe({
                    if (it.success) {
                        if ((it.response as List<*>).isNotEmpty()) {
                            Single.zip(getParameterObservables(it.response as List<EvaluationRating>)) { parameterResponses ->
                                if (parameterResponses.isNotEmpty()) {
                                    for (obj in parameterResponses) {
                                        if (obj is NetworkResponse<*>) {
                                            if (obj.success && obj.response is Parameter) {
                                                var evaluationRating = (it.response as Iterable<EvaluationRating>).filter { rating ->
                                                    rating.parameterId == (obj.response as Parameter).id
                                                }
                                                if (evaluationRating.isNotEmpty()) {
                                                    evaluationRating[0].parameter = obj.response as Parameter
                                                }
                                            }
                                        }
                                    }
                                }
                                it
                            }.subscribe({ mainEmitter.onSuccess(it) }, { mainEmitter.onError(it) })
                        } else {
                            mainEmitter.onSuccess(NetworkResponse(true, emptyList()))
                        }
                    } else {
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it.networkError))
                    }
                }, { mainEmitter.onError(it) })
            } catch (e: Exception) {
                mainEmitter.onError(e)
            }
        }
    }



    // Url overload of getASSCEvaluationsWithUser(Int), with the same panel enrichment. It has no
    // try block; an exception thrown inside the Single.create body is passed to the emitter's
    // onError by RxJava.
    override fun getASSCEvaluationsWithUser(url: String): Single<NetworkResponse<List<Evaluation>>> {
        return Single.create { mainEmitter ->
            val evaluationCall = this.evaluationApi.getEvaluations(getRelativeURL(url))

            val evaluationsExecutor = GenericReqExecutor(evaluationCall)
            evaluationsExecutor.executeCallRequest(object : ExecutionListener<List<Evaluation>> {
                override fun onSuccess(evaluationsResponse: List<Evaluation>) {
                    if (evaluationsResponse.any { it.panelId != null }) {
                        Single.zip<NetworkResponse<*>, NetworkResponse<List<Evaluation>>>(getPanelIdsFromEvaluation(evaluationsResponse)) {
                            // Keeps only successful responses whose payload is a Panel. The as?
                            // cast drops anything else instead of throwing.
                            NetworkResponse(true, mapPanelToEvaluation(it.filterIsInstance<NetworkResponse<*>>().filter { r -> r.success }.mapNotNull { r -> r.response as? Panel }, evaluationsResponse))
                        }.subscribe({
                            mainEmitter.onSuccess(it)
                        }, {
                            mainEmitter.onError(it)
                        })
                    } else {
                        mainEmitter.onSuccess(NetworkResponse(true, evaluationsResponse))
                    }
                }

                override fun onApiError(it: NetworkError) {
                    mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                }

                override fun onFailure(it: Throwable) {
                    mainEmitter.onError(it)
                }
            })
        }
    }

    // Id overload of getEvaluationComments, used by getEvaluationParameters(Int).
    override fun getEvaluationComments(evaluationId: Int): Single<NetworkResponse<List<EvaluationComment>>> {
        return Single.create { mainEmitter ->
            try {
                val commentCall = this.evaluationApi.getEvaluationComments(evaluationId)
                GenericReqExecutor(commentCall).executeCallRequest(object : ExecutionListener<List<EvaluationComment>> {
                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }

                    override fun onSuccess(it: List<EvaluationComment>) {
                        mainEmitter.onSuccess(NetworkResponse(true, it))
                    }
                })
            } catch (e: Exception) {
                mainEmitter.onError(e)
            }
        }
    }

    // Id overload of getEvaluationsFormInstances. It attaches forms the same way, via
    // setFormsToFormInstances after a getFormsByIds lookup, and fails the same way when that
    // lookup reports failure.
    override fun getEvaluationsFormInstances(evaluationId: Int): Single<NetworkResponse<List<FormInstance>>> {
        return Single.create { mainEmitter ->
            try {
                val formInstanceCall = this.evaluationApi.getEvaluationFormInstances(evaluationId)
                val formInstanceRequestExecutor = GenericReqExecutor(formInstanceCall)
                formInstanceRequestExecutor.executeCallRequest(object : ExecutionListener<List<FormInstance>> {
                    override fun onSuccess(response: List<FormInstance>) {
                        this@EvaluationRepository.formRepositoryI.getFormsByIds(response.mapNotNull { it.formId }).subscribeOn(Schedulers.io()).subscribe({
                            if (it.success) {
                                mainEmitter.onSuccess(NetworkResponse(true, setFormsToFormInstances(response, it.response as List<Form>)))
                            } else {
                                mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it.networkError))
                            }
                        }, { mainEmitter.onError(it) })
                    }

                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }
                })
            } catch (e: Exception) {
                mainEmitter.onError(e)
            }
        }
    }

    // Delegates to getEvaluations(url) with no extra processing.
    override fun getEvaluationsWithParams(url: String): Single<NetworkResponse<List<Evaluation>>> {
        return getEvaluations(url)
    }

    override fun getEvaluationsWithRelations(url: String): Single<NetworkResponse<List<Evaluation>>> {
        TODO("not implemented") //yet to implement
    }

    // Fetches evaluations for one assessment section candidate and one panel. getPanelEvaluations
    // builds one of these per panel candidate for getLatestASSCEvaluations.
    override fun getEvaluations(asscId: Int, panelId: Int): Single<NetworkResponse<List<Evaluation>>> {
        return Single.create { mainEmitter ->
            try {
                val evalCall = this.evaluationApi.getEvaluations(asscId,panelId)
                val evalCasllExecutor = GenericReqExecutor(evalCall)
                evalCasllExecutor.executeCallRequest(object : ExecutionListener<List<Evaluation>> {
                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }

                    override fun onSuccess(it: List<Evaluation>) {
                        it.map { it.links!!.evaluationRatings }
                        mainEmitter.onSuccess(NetworkResponse(true, it))
                    }
                })
            } catch (e: Exception) {
                mainEmitter.onError(e)
            }
        }
    }

    // Plain fetch of evaluations from a url; getEvaluationsWithParams delegates here.
    override fun getEvaluations(url: String): Single<NetworkResponse<List<Evaluation>>> {
        return Single.create { mainEmitter ->
            try{
                val evalCall = this.evaluationApi.getEvaluations(getRelativeURL(url))
                val evalCasllExecutor = GenericReqExecutor(evalCall)
                evalCasllExecutor.executeCallRequest(object : ExecutionListener<List<Evaluation>> {
                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }

                    override fun onSuccess(it: List<Evaluation>) {
                        mainEmitter.onSuccess(NetworkResponse(true, it))
                    }
                })
            }
            catch (e: Exception){
                mainEmitter.onError(e)
            }
        }
    }

    // Url counterpart of getEvaluationParameters(Int). A null url skips its request, and its key
    // keeps the default empty list. Because results are sorted by element type, a request list
    // shorter than three does not shift any key.
    override fun getEvaluationParameters(ratingsUrl: String?, commentUrl: String?, formInstanceUrl: String?): Single<NetworkResponse<HashMap<String, List<*>>>> {
        var requestList = arrayListOf<Single<*>>()

        ratingsUrl?.let {
            requestList.add(getEvaluationRatingsWithParameters(ratingsUrl))
        }
        commentUrl?.let {
            requestList.add(getEvaluationComments(commentUrl))
        }
        formInstanceUrl?.let {
            requestList.add(getEvaluationsFormInstances(formInstanceUrl))
        }
        return Single.create { mainEmitter ->
            Single.zip(requestList) {
                // Every key starts with an empty list, so all three are present even for skipped
                // or failed requests.
                val evaluationParametersMap = HashMap<String, List<*>>()
                evaluationParametersMap.put(HASHMAP_KEY_RATINGS, ArrayList<EvaluationRating>())
                evaluationParametersMap.put(HASHMAP_KEY_COMMENTS, ArrayList<EvaluationComment>())
                evaluationParametersMap.put(HASHMAP_KEY_FORM_INSTANCES, ArrayList<FormInstance>())
                    for (obj in it) {
                        if (obj is NetworkResponse<*>) {
                            if (obj.success && obj.response is List<*>) {
                                if (obj.response.filterIsInstance<EvaluationRating>().isNotEmpty()) {
                                    evaluationParametersMap.set(HASHMAP_KEY_RATINGS, obj.response.filterIsInstance<EvaluationRating>())
                                } else if (obj.response.filterIsInstance<EvaluationComment>().isNotEmpty()) {
                                    evaluationParametersMap.set(HASHMAP_KEY_COMMENTS, obj.response.filterIsInstance<EvaluationComment>())
                                } else if (obj.response.filterIsInstance<FormInstance>().isNotEmpty()) {
                                    evaluationParametersMap.set(HASHMAP_KEY_FORM_INSTANCES, obj.response.filterIsInstance<FormInstance>())
                                }
                            }
                        }
                    }
                    NetworkResponse(true, evaluationParametersMap)
            }.subscribe({ mainEmitter.onSuccess(it) }, { mainEmitter.onError(it) })
        }
    }

    // Fetches one evaluation by id. An API error yields a blank Evaluation() with success false.
    override fun getEvaluation(evaluationId: Int): Single<NetworkResponse<Evaluation>> {
        return Single.create { mainEmitter ->
            try {
                val evalCall = this.evaluationApi.getEvaluation(evaluationId)
                val evalCasllExecutor = GenericReqExecutor(evalCall)
                evalCasllExecutor.executeCallRequest(object : ExecutionListener<Evaluation> {
                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, Evaluation(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }

                    override fun onSuccess(it: Evaluation) {
                        mainEmitter.onSuccess(NetworkResponse(true, it))
                    }
                })
            } catch (e: Exception) {
                mainEmitter.onError(e)
            }
        }
    }

    // Fetches an evaluation's ratings by id with no parameter lookups;
    // getEvaluationRatingsWithParameters(Int) builds on it.
    override fun getEvaluationRatings(evaluationId: Int): Single<NetworkResponse<List<EvaluationRating>>> {
        return Single.create { mainEmitter ->
            try {
                val evalCall = this.evaluationApi.getEvaluationRatings(evaluationId)
                val evalCasllExecutor = GenericReqExecutor(evalCall)
                evalCasllExecutor.executeCallRequest(object : ExecutionListener<List<EvaluationRating>> {
                    override fun onApiError(it: NetworkError) {
                        mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = it))
                    }

                    override fun onFailure(it: Throwable) {
                        mainEmitter.onError(it)
                    }

                    override fun onSuccess(it: List<EvaluationRating>) {
                        mainEmitter.onSuccess(NetworkResponse(true, it))
                    }
                })
            } catch (e: Exception) {
                mainEmitter.onError(e)
            }
        }
    }

    // Fetches an assessment candidate's evaluations, then the users who made them. It emits both
    // lists in one map under evaluations and evaluation_user.
    override fun getEvaluationsByAssessmentCandidate(acId: Int, asId: Int): Single<NetworkResponse<HashMap<String, List<*>>>> {
        return Single.create { mainEmitter ->
            val evaluationCall = this.evaluationApi.getEvaluationsByACId(acId)
            val evaluationsExecutor = GenericReqExecutor(evaluationCall)
            evaluationsExecutor.executeCallRequest(object : ExecutionListener<List<Evaluation>> {
                override fun onSuccess(evaluationsResponse: List<Evaluation>) {
                    // Evaluations with a null evaluatedBy add no id. The users come from one
                    // request and are not matched back to individual evaluations here.
                    this@EvaluationRepository.userRepositoryI.getUsersbyIds(evaluationsResponse.mapNotNull { it.evaluatedBy })
                            .subscribeOn(Schedulers.io()).subscribe({
                        if (it.success) {
                            mainEmitter.onSuccess(NetworkResponse(true, hashMapOf("evaluations" to evaluationsResponse, "evaluation_user" to it.response as List<User>)))
                        } else {
                            // When the user lookup reports failure, the evaluations already
                            // fetched are dropped, and an empty map with success false is emitted.
                            mainEmitter.onSuccess(NetworkResponse(false, HashMap(), networkError = it.networkError))
                        }
                    }, { mainEmitter.onError(it) })
                }

                override fun onApiError(it: NetworkError) {
                    mainEmitter.onSuccess(NetworkResponse(false, HashMap(), networkError = it))
                }

                override fun onFailure(it: Throwable) {
                    mainEmitter.onError(it)
                }
            })
        }
    }

    // Builds a per-panel view of an assessment section candidate. It loads the candidate's panel
    // candidates, fetches evaluations for each panel, keeps the latest evaluation per panel, and
    // loads the panels with their users. The result is emitted as one map under evaluations and
    // evaluation_panel.
    override fun getLatestASSCEvaluations(asscId: Int): Single<NetworkResponse<HashMap<String, List<*>>>> {
        return Single.create { mainEmitter ->
            this@EvaluationRepository.panelCandidateRepositoryI.getASSCPanelCandidates(asscId).subscribeOn(Schedulers.io()).subscribe({
                if (it.success) {
                    // With no panel candidates, no evaluation or panel requests are sent, and an
                    // empty map is emitted as a success.
                    if ((it.response as List<*>).isNotEmpty()) {
                        // Sends one evaluation request per panel candidate with a panelId, each
                        // filtered by asscId and that panel.
                        Single.zip(getPanelEvaluations(asscId,it.response as List<PanelCandidate>)) {

                            var evaluationList = ArrayList<Evaluation>()

                            // Inside this lambda, it is the zipped Object array, which shadows the
                            // outer panel candidate response.
                            for (obj in it) {
                                if (obj is NetworkResponse<*>) {
                                    if (obj.success && obj.response is List<*>) {
                                        // Only the first evaluation of each response is
                                        // considered; any later evaluations in that response are
                                        // ignored.
                                        if (!(obj.response).isEmpty() && obj.response[0] is Evaluation) {
                                            var evaluation = (obj.response[0] as Evaluation)
                                            // A linear scan for an evaluation already kept for the
                                            // same panelId. Two null panelIds compare equal here.
                                            var isNotExist = true
                                            for (evaluationModel in evaluationList) {
                                                if (evaluationModel.panelId == evaluation.panelId) {
                                                    isNotExist = false
                                                    break
                                                }
                                            }
                                            if (isNotExist) {
                                                evaluationList.add(evaluation)
                                            } else {
                                                // Keeps whichever evaluation has the later
                                                // evaluatedAt. If the kept one is strictly earlier
                                                // than the new one, it is replaced. If it is equal
                                                // or later, the new one is dropped.
                                                try {
                                                    var currentEval = evaluationList.filter {
                                                        it.panelId == evaluation.panelId
                                                    }[0]
                                                    // Joda's DateTime(Object) converts evaluatedAt and
                                                    // reads null as the current time. A value it cannot
                                                    // convert throws; the catch below logs it and keeps
                                                    // the evaluation already chosen.
                                                    val currentEvalDate = DateTime(currentEval.evaluatedAt)
                                                    val newEvalDate = DateTime(evaluation.evaluatedAt)
                                                    if (currentEvalDate.isBefore(newEvalDate.millis)) {
                                                        evaluationList.remove(currentEval)
                                                        evaluationList.add(evaluation)
                                                    }
                                                } catch (ex: Exception) {
                                                    Timber.e(ex)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // This intermediate response is success true in every case. zipWith
                            // pairs it with the panel request, and an error from either side fails
                            // the whole chain.
                            NetworkResponse(true, evaluationList)
                        }.zipWith(getPanelObservable(it.response as List<PanelCandidate>)) { it1, it2 ->
                            val evaluationPanelMap = HashMap<String, List<*>>()
                            // Each panel receives the first panel candidate with the same id,
                            // taken from the outer getASSCPanelCandidates response. If the panel
                            // lookup reports failure, evaluation_panel is left out of the map
                            // instead of set to an empty list.
                            if (it2.success) {
                                for (panel in it2.response as List<Panel>) {
                                    var panelCandidateFromPanel = (it.response as List<PanelCandidate>).filter {
                                        it.panelId == panel.id
                                    }
                                    panel.panelCandidate = panelCandidateFromPanel[0]
                                }
                                evaluationPanelMap["evaluation_panel"] = it2.response
                            }
                            if (it1.success) {
                                evaluationPanelMap["evaluations"] = it1.response
                            }
                            NetworkResponse(true, evaluationPanelMap)
                        }.subscribe({ mainEmitter.onSuccess(it) }, { mainEmitter.onError(it) })
                    } else mainEmitter.onSuccess(NetworkResponse(true, HashMap<String, List<*>>()))
                } else {
                    // A failed candidate lookup gives success false with an empty map and the
                    // lookup's networkError.
                    mainEmitter.onSuccess(NetworkResponse(false, HashMap<String, List<*>>(), networkError = it.networkError))
                }
            }, { mainEmitter.onError(it) })
        }
    }

    // Finds the current user's panel for an assessment section and returns that panel's evaluation
    // of the given section candidate. A missing user or user id ends with onError. No usable
    // panel, or no evaluation, gives success true with a blank Evaluation().
    override fun getUserEvaluationForASSC(assessmentSectionId: Int, assessmentSectionCandidateId: Int): Single<NetworkResponse<Evaluation>> {
        return Single.create { mainEmitter ->
            try {
                val user = userRepositoryI.getCurrentUser()
                if (user == null || user.id == null) {
                    mainEmitter.onError(Exception("User not found."))
                    // Returning here keeps the panel lookup from running with a null user after
                    // the Single has already failed.
                    return@create
                }

                // The check above ensures user.id was non-null, and the panel lookup runs on the
                // io scheduler.
                panelRepositoryI.getUserPanel(user.id!!, assessmentSectionId).subscribeOn(Schedulers.io()).subscribe({
                    if (it.success) {
                        // Only the first returned panel is used, and a first panel without an id
                        // is treated like no panel.
                        if ((it.response as List<*>).isNotEmpty() && (it.response as List<Panel>)[0].id != null) {
                            val queryMap = HashMap<String, Any>()
                            // Calls the same endpoint as getEvaluations(asscId, panelId) directly,
                            // so that the result can be reduced to one Evaluation.
                            val evalCall = this.evaluationApi.getEvaluations(assessmentSectionCandidateId, (it.response as List<Panel>)[0].id!!.toInt())
                            val evalCasllExecutor = GenericReqExecutor(evalCall)
                            evalCasllExecutor.executeCallRequest(object : ExecutionListener<List<Evaluation>> {
                                override fun onApiError(it: NetworkError) {
                                    mainEmitter.onSuccess(NetworkResponse(false, Evaluation(), networkError = it))
                                }

                                override fun onFailure(it: Throwable) {
                                    mainEmitter.onError(it)
                                }

                                override fun onSuccess(it: List<Evaluation>) {
                                    // The first evaluation wins when several exist. An empty list
                                    // becomes a blank Evaluation(), so the payload is never null.
                                    val evaluation = if (it.isEmpty()) {
                                        Evaluation()
                                    } else {
                                        it[0]
                                    }
                                    mainEmitter.onSuccess(NetworkResponse(true, evaluation))
                                }
                            })
                        } else {
                            mainEmitter.onSuccess(NetworkResponse(true, Evaluation()))
                        }
                    } else {
                        mainEmitter.onSuccess(NetworkResponse(false, Evaluation(), networkError = it.networkError))
                    }
                }, { mainEmitter.onError(it) })

            } catch (ex: Exception) {
                mainEmitter.onError(ex)
            }
        }
    }

    //Utiliy functions
    private fun setFormsToFormInstances(formInstances: List<FormInstance>, forms: List<Form>): List<FormInstance> {
        // Mutates the given instances in place and returns the same list. Each instance gets the
        // first form whose id equals its formId, or null when none matches. Example: with forms 3
        // and 7, an instance with formId 7 receives form 7 and one with formId 9 receives null.
        formInstances.forEach { formInstance ->
            (formInstance.form) = forms.firstOrNull { it.id == formInstance.formId }
        }
        return formInstances
    }

    // Returns Singles, not ids: one panel-with-users request per evaluation that has a panelId, in
    // evaluation order. Evaluations sharing a panelId produce repeated requests for that panel.
    private fun getPanelIdsFromEvaluation(evaluationList: List<Evaluation>): MutableList<Single<NetworkResponse<Panel>>> {
        var panelCandidateList = mutableListOf<Single<NetworkResponse<Panel>>>()
        for (evaluation in evaluationList) {
            if (evaluation.panelId != null) {
                panelCandidateList.add(this.panelRepositoryI.getPanelWithUser(evaluation.panelId!!.toInt()))
            }
        }
        return panelCandidateList
    }

    // Sends one parameter request per rating with a non-null parameterId. Ratings without one are
    // skipped, so this list can be shorter than the ratings list.
    private fun getParameterObservables(evaluationRatings: List<EvaluationRating>): MutableList<Single<NetworkResponse<Parameter>>> {
        val parameterObservables = mutableListOf<Single<NetworkResponse<Parameter>>>()
        for (rating in evaluationRatings) {
            if (rating.parameterId != null) {
                parameterObservables.add(this.parameterRepositoryI.getParameter(rating.parameterId.toInt()))
            }
        }
        return parameterObservables
    }

    // Builds one evaluation request per panel candidate that has a panelId, all using the same
    // asscId.
    private fun getPanelEvaluations(asscId: Int,panelCandidate: List<PanelCandidate>): List<Single<NetworkResponse<List<Evaluation>>>> {
        var panelCandidates = arrayListOf<Single<NetworkResponse<List<Evaluation>>>>()

        for (panels in panelCandidate) {
            panels.panelId?.let {
                panelCandidates.add(getEvaluations(asscId,panels.panelId!!.toInt()))
            }
        }
        return panelCandidates
    }

    // Collects the candidates' panelIds, skipping nulls and keeping duplicates, and fetches all
    // those panels with their users in one request.
    private fun getPanelObservable(panelCandidates: List<PanelCandidate>): Single<NetworkResponse<List<Panel>>> {
        val panelObservable = arrayListOf<Int>()
        for (panel in panelCandidates) {
            panel.panelId?.let {
                panelObservable.add(panel.panelId!!.toInt())
            }
        }
        return this.panelRepositoryI.getPanelWithUsers(panelObservable)
    }

    private fun mapPanelToPanelCandidate(panelCandidateList: MutableList<PanelCandidate>, panelList: MutableList<Panel>) :MutableList<PanelCandidate>{
        for (panelCandidate in panelCandidateList){
            var panelResult = panelList.filter { it.id == panelCandidate.panelId }
            if (panelResult.isNotEmpty()){
                panelCandidate.panel = panelResult[0]
            }
        }
        return panelCandidateList
    }

    // Sets each evaluation's panel to the first panel with the same id and returns the same list,
    // mutated in place. An evaluation whose panelId matches no fetched panel keeps its current
    // panel value.
    private fun mapPanelToEvaluation(panelList: List<Panel>, evaluationList: List<Evaluation>):List<Evaluation>{
        for (evaluation in evaluationList){
            var panelResult = panelList.filter { it.id == evaluation.panelId }
            if (panelResult.isNotEmpty()){
                evaluation.panel = panelResult[0]
            }
        }
        return evaluationList
    }
}
