/*
 * Extension predicates classify a LiveSession by the status that getLiveSessionStatus() returns;
 * isExpired also checks the start and end times against the current time.
 */
@file:JvmName("LiveSessionDetailActivityKt")

package com.seltevex.recruit.app.livesession.livesessiondetail

import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailViewModel.Companion.LiveSessionStatus
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailViewModel.Companion.getLiveSessionStatus
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.utils.DateTimeUtils.Companion.getCalendarDateFromIso8601

import org.joda.time.DateTime

/**
 * True only for SESSION_CANCELLED; SESSION_ALREADY_CANCELLED does not count here.
 */
internal fun LiveSession.isCancelled(): Boolean {
    return if (getLiveSessionStatus() == LiveSessionStatus.SESSION_CANCELLED) {
        true
    } else false
}

internal fun LiveSession.isCompleted(): Boolean {
    return if (getLiveSessionStatus() == LiveSessionStatus.SESSION_COMPLETE) {
        true
    } else false
}

internal fun LiveSession.isExpired(): Boolean {
    // Both ISO-8601 times become Joda DateTime values, so isBeforeNow can compare them with the
    // current time.
    var startDate = DateTime(getCalendarDateFromIso8601(this.startsAt))
    var endDate = DateTime(getCalendarDateFromIso8601(this.endsAt))
    // Expired needs both times in the past and a status of SESSION_ALREADY_CANCELLED or
    // SESSION_EXPIRED. For example, a finished session whose status is SESSION_COMPLETE returns
    // false.
    when {
        startDate.isBeforeNow && endDate.isBeforeNow -> {
            when {
                getLiveSessionStatus() == LiveSessionStatus.SESSION_ALREADY_CANCELLED -> {
                    return true
                }
                getLiveSessionStatus() == LiveSessionStatus.SESSION_EXPIRED -> {
                    return true
                }
                else -> {
                    return false
                }
            }

        }
        else -> {
            return false
        }
    }
}
