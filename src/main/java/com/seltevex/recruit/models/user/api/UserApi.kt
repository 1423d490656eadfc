/*
 * Retrofit endpoints for reading users, updating the current user and fetching its permissions;
 * each method only builds a Call, sending nothing until executed or enqueued.
 */
package com.seltevex.recruit.models.user.api

import com.seltevex.recruit.models.auth.pojo.response.Permission
import com.seltevex.recruit.models.user.pojo.User
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserApi {

    @GET("user/{id}")
    fun getUserbyId(@Path("id") id: Int): Call<User>

    @GET("models/user")
    fun getUsers(@QueryMap map: HashMap<String, Any>?): Call<List<User>>

    /**
     * Each list element becomes its own ids[] query parameter, so [3, 7] gives ?ids[]=3&ids[]=7.
     */
    @GET("models/user")
    fun getUsers(@Query(value = "ids[]") userIds: List<Int>): Call<List<User>>

    @PUT("me")
    fun updateUser(@Body user: User): Call<User>

    @GET("models/me/permission?type=2")
    fun getPermissions(): Call<List<Permission>>
}
