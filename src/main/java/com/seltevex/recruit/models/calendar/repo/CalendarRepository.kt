/*
 * Wraps the calendar endpoint in an RxJava Single. The constructor injects Retrofit through the
 * application component and then builds CalendarApi from it. Each getCalenders call returns a
 * Single whose body sends the request through GenericReqExecutor and maps that executor's three
 * listener callbacks onto the emitter.
 */
package com.seltevex.recruit.models.calendar.repo

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.models.calendar.api.CalendarApi
import com.seltevex.recruit.models.calendar.pojo.Calendar
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import javax.inject.Inject

class CalendarRepository : CalendarRepositoryI {
    @Inject
    lateinit var mRetrofit: retrofit2.Retrofit

    private val calendarApi: CalendarApi

    init {
        val appComponent = MainApplication.appComponent
        // Injection must run before create, because reading the lateinit mRetrofit earlier throws;
        // the !! throws if appComponent is still null.
        appComponent!!.inject(this)
        calendarApi = mRetrofit.create(CalendarApi::class.java)
    }

    override fun getCalenders(map: HashMap<String, Any>): Single<NetworkResponse<List<Calendar>>> {
        // Single.create is lazy, so the Call is built and run only on subscription, once for each
        // subscriber.
        return Single.create<NetworkResponse<List<Calendar>>> { emitter ->
            val call = calendarApi.getCalendar(map)
            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<List<Calendar>> {
                    override fun onSuccess(response: List<Calendar>) {
                        val networkResponse = NetworkResponse<List<Calendar>>(true, response)
                        emitter.onSuccess(networkResponse)
                    }

                    override fun onApiError(error: NetworkError) {
                        // An API error still goes to onSuccess, with the flag false, an empty list
                        // and the error attached, so subscribers check the flag instead of relying
                        // on onError.
                        val candidate = NetworkResponse<List<Calendar>>(false, ArrayList<Calendar>(), error = error)
                        emitter.onSuccess(candidate)
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

}
