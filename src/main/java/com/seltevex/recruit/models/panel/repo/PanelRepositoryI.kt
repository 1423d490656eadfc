/*
 * Declares the panel data operations, keyed by panel ids, user ids or an assessment section. Most
 * return an RxJava Single wrapping a NetworkResponse; getPanelists instead returns a ListingState
 * of panels.
 */
package com.seltevex.recruit.models.panel.repo

import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.restapi.NetworkResponse

import io.reactivex.Single

import java.util.HashMap

interface PanelRepositoryI {

    fun getPanel(panelIds: List<Int>): Single<NetworkResponse<List<Panel>>>

    fun getPanelWithUsers(panelIds: List<Int>): Single<NetworkResponse<List<Panel>>>

    fun getPanelWithUsersFromUserId(asId: Int, userIds: List<Int>): Single<NetworkResponse<List<Panel>>>

    fun getPanelWithUser(panelId: Int): Single<NetworkResponse<Panel>>

    fun createPanel(panel: Panel): Single<NetworkResponse<Panel>>

    /**
     * Takes both a user id and an assessment section id and yields a list, so more than one panel
     * can match.
     */
    fun getUserPanel(userId: Int, assessmentSectionId: Int): Single<NetworkResponse<List<Panel>>>

    /**
     * By default the query map is null and users are expanded; callers can pass only the query
     * string.
     */
    fun getPanelists(
        query: String?,
        queryMap: HashMap<String, Any>? = null,
        expandUser: Boolean = true
    ): ListingState<Panel>

}
