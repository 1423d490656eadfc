/*
 * Loads the parameters attached to a section as an RxJava Single. It builds a query map from the
 * section id and runs the Retrofit call through GenericReqExecutor. A body is emitted flagged
 * true. An API error is emitted as success flagged false, with an empty list and the NetworkError.
 * A failure goes to onError.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.models.questionskill.api.SectionParameterApi
import com.seltevex.recruit.models.questionskill.pojo.SectionParameter
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import io.reactivex.SingleEmitter
import retrofit2.Call

class SectionParameterRepository(networkClientI: NetworkClientI) : SectionParameterRepositoryI {

    private val sectionParameterApi =
        networkClientI.mRetrofit.create(SectionParameterApi::class.java)

    override fun getSectionParameters(sectionId: Int): Single<NetworkResponse<List<SectionParameter>>> {
        return Single.create { emitter: SingleEmitter<NetworkResponse<List<SectionParameter>>> ->
            val queryMap = HashMap<String, Any>()
            // A fresh map is built on each subscription; for sectionId 7 it holds section_id=7 and
            // expand=parameter, which getSectionParameters receives as its query map.
            queryMap["section_id"] = sectionId
            queryMap["expand"] = "parameter"
            val call: Call<List<SectionParameter>> =
                sectionParameterApi.getSectionParameters(queryMap)
            // There is no try/catch here: an exception thrown while building or starting the call
            // escapes the lambda, and Single.create reports it through onError.
            GenericReqExecutor<List<SectionParameter>>(call).executeCallRequest(
                object : ExecutionListener<List<SectionParameter>> {
                    override fun onSuccess(response: List<SectionParameter>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(
                            NetworkResponse(false, emptyList(), error = error)
                        )
                    }
                })

        }
    }

}
