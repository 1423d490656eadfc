/*
 * Contract implemented by CalendarRepository, which fetches calendar entries for a query map as a
 * Single of NetworkResponse.
 */
package com.seltevex.recruit.models.calendar.repo

import com.seltevex.recruit.models.calendar.pojo.Calendar
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface CalendarRepositoryI {
    fun getCalenders(map: HashMap<String, Any>): Single<NetworkResponse<List<Calendar>>>
}
