/*
 * Retrofit interface with one call, which posts an ID token body to aad/all-tenant and receives a
 * list of tenants.
 */
package com.seltevex.recruit.models.auth.api

import com.seltevex.recruit.models.auth.pojo.request.AuthenticationIdTokenRequest
import com.seltevex.recruit.models.auth.pojo.response.Tenant

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ADALApi {

    @POST("aad/all-tenant")
    fun authenticate(@Body adalTokenLogin: AuthenticationIdTokenRequest): Call<List<Tenant>>

}
