/*
 * Retrofit interface that GETs user/me/calendar, sending each map entry as a query parameter and
 * parsing a list of Calendar.
 */
package com.seltevex.recruit.models.calendar.api

import com.seltevex.recruit.models.calendar.pojo.Calendar
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CalendarApi {
    @JvmSuppressWildcards
    @GET("user/me/calendar")
    fun getCalendar(@QueryMap map: HashMap<String, Any>): Call<List<Calendar>>

    companion object
}
