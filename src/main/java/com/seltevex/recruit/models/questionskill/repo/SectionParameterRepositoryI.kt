/*
 * Declares the lookup of a section's parameters by section id, returned as a Single of
 * NetworkResponse.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.models.questionskill.pojo.SectionParameter
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface SectionParameterRepositoryI {
    fun getSectionParameters(sectionId: Int): Single<NetworkResponse<List<SectionParameter>>>
}
