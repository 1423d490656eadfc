/*
 * Implements SectionCombinedRepoI with the single and list lookups of SectionCombined by URL, each
 * typed as a Single of NetworkResponse; unlike the other repositories it takes no network client.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.models.questionskill.pojo.SectionCombined
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

class SectionCombinedRepo : SectionCombinedRepoI {


    override fun getSectionCombinedRaw(url: String): Single<NetworkResponse<SectionCombined>> {

        TODO("not implemented")
    }

    override fun getSectionCombinedListRaw(
        url: String
    ): Single<NetworkResponse<List<SectionCombined>>> {
        TODO("not implemented")
    }
}
