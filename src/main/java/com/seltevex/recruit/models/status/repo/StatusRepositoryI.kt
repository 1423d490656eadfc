/*
 * Contract for status data access that returns RxJava Singles of NetworkResponse, along with the
 * integer codes used for status sort keys and status types.
 */
package com.seltevex.recruit.models.status.repo

import com.seltevex.recruit.models.actions.pojo.ChangeInviteStatus
import com.seltevex.recruit.models.status.pojo.Status
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface StatusRepositoryI {

    companion object {

        /**
         * The sort-key codes run from 10 to 120 in steps of ten and skip 40; each one names a
         * single assessment-candidate status.
         */
        const val SORTKEY_ASSESSMENT_CANDIDATE_ADDED = 10
        const val SORTKEY_ASSESSMENT_CANDIDATE_INVITED = 20
        const val SORTKEY_ASSESSMENT_CANDIDATE_INPROGRESS = 30
        const val SORTKEY_ASSESSMENT_CANDIDATE_COMPLETED = 50
        const val SORTKEY_ASSESSMENT_CANDIDATE_EVALUATED = 60
        const val SORTKEY_ASSESSMENT_CANDIDATE_SELECTED = 70
        const val SORTKEY_ASSESSMENT_CANDIDATE_HOLD = 80
        const val SORTKEY_ASSESSMENT_CANDIDATE_REJECTED = 90
        const val SORTKEY_ASSESSMENT_CANDIDATE_SUSPENDED = 100
        const val SORTKEY_ASSESSMENT_CANDIDATE_DROPPED = 110
        const val SORTKEY_ASSESSMENT_CANDIDATE_ARCHIVED = 120

        /**
         * The type codes cover 10 to 60 but are declared out of numeric order, so look them up by
         * name rather than by position.
         */
        const val TYPE_USER = 30
        const val TYPE_APPLICATION = 50
        const val TYPE_CANDIDATE = 40
        const val TYPE_APP_REQUISITION_STAGE = 60
        const val TYPE_ASSESSMENT_CANDIDATE = 10
        const val TYPE_ASSESSMENT_SECTION_CANDIDATE = 20

    }

    fun changeInviteStatus(changeInviteStatus: ChangeInviteStatus): Single<NetworkResponse<ChangeInviteStatus>>

    /**
     * Retrofit leaves out a null query value, so a null sortKeys sends no sort_key[] filter, while
     * a list sends one sort_key[] parameter per element.
     */
    fun getStatuses(type: Int,
                    sortKeys : List<Int>?
    ) : Single<NetworkResponse<List<Status>>>

    fun getstatusId(id: Int) : Single<NetworkResponse<Status>>

}
