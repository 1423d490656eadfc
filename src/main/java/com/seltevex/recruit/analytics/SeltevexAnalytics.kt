/*
 * Declares the analytics contract for event logging, user identity and collection switches. The
 * bundle parameter defaults to null, so callers can log an event that has no parameters.
 */
package com.seltevex.recruit.analytics

import android.os.Bundle
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.analytics.pojo.UserProperties
import org.json.JSONException

interface SeltevexAnalytics {

    fun clearUserProperties()

    fun log(message: String)

    @Throws(JSONException::class)
    fun logEvent(event: SeltevexAnalyticsEvent.DevEvents, bundle: Bundle? = null)

    fun logException(throwable: Throwable)

    fun setDefaultUserProperties()

    fun setUserProperties(userProperties: UserProperties)

    fun logEvent(event: SeltevexAnalyticsEvent.ProductEvents, bundle: Bundle? = null)

    fun disableAnalytics()

    fun enableAnalytics()
}
