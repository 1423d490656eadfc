/*
 * Declares the section lookups, one by id, a full list taking a url argument and a batch by ids,
 * each returned as a Single of NetworkResponse.
 */
package com.seltevex.recruit.models.section.repo

import com.seltevex.recruit.models.section.pojo.Section
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface SectionRepositoryI {

    fun getSection(sectionId: Int): Single<NetworkResponse<Section>>
    fun getSections(url: String): Single<NetworkResponse<List<Section>>>
    fun getSections(sectionIds: List<Int>): Single<NetworkResponse<List<Section>>>

}
