/*
 * Declares the two write actions on a live session, reminding its attendees and cancelling it.
 * Each takes a request object and returns a Single that emits the wrapped network response once
 * subscribed.
 */
package com.seltevex.recruit.models.livesession.repo

import com.seltevex.recruit.models.livesession.pojo.action.CancelLiveSession
import com.seltevex.recruit.models.livesession.pojo.action.RemindLive
import com.seltevex.recruit.models.livesession.pojo.request.CancelLiveSessionRequest
import com.seltevex.recruit.models.livesession.pojo.request.RemindLiveRequest
import com.seltevex.recruit.restapi.NetworkResponse

import io.reactivex.Single

interface LiveSessionDetailActionRepositoryI {
    fun remindLiveAttendees(remindLiveRequest: RemindLiveRequest): Single<NetworkResponse<RemindLive>>
    fun canceLiveSession(cancelLiveSessionRequest: CancelLiveSessionRequest): Single<NetworkResponse<CancelLiveSession>>
}
