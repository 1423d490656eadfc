/*
 * Contract for exchanging an ID token for a list of tenants, wrapped in a NetworkResponse.
 */
package com.seltevex.recruit.models.auth.repo

import com.seltevex.recruit.models.auth.pojo.response.Tenant
import com.seltevex.recruit.restapi.NetworkResponse

import io.reactivex.Single

interface ADALRepositoryI {
    fun authenticate(idToken: String): Single<NetworkResponse<List<Tenant>>>
}
