/*
 * Declares the live-session actions (attendee management, rescheduling and a status update). Each
 * returns a Single of NetworkResponse wrapping the same type it sends. Only the status update also
 * takes a separate integer session ID.
 */
package com.seltevex.recruit.models.livesession.repo

import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.pojo.ManageAttendees
import com.seltevex.recruit.models.livesession.pojo.RescheduleLiveSession
import com.seltevex.recruit.restapi.NetworkResponse

import io.reactivex.Single

interface LiveSessionActionsRepoI {
    fun manageAttendees(manageAttendees: ManageAttendees): Single<NetworkResponse<ManageAttendees>>
    fun rescheduleLiveSession(liveSession: RescheduleLiveSession): Single<NetworkResponse<RescheduleLiveSession>>
    fun updateLiveSessionStatus(liveSessionId: Int, liveSession: LiveSession): Single<NetworkResponse<LiveSession>>
}
