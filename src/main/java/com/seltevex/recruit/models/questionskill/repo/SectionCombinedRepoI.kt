/*
 * Declares lookups of one SectionCombined or a list of them by URL, each returned as a Single of
 * NetworkResponse.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.models.questionskill.pojo.SectionCombined
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface SectionCombinedRepoI {
    fun getSectionCombinedRaw(url: String): Single<NetworkResponse<SectionCombined>>

    fun getSectionCombinedListRaw(url: String): Single<NetworkResponse<List<SectionCombined>>>
}
