/*
 * Retrofit interface for the authentication and account endpoints: token login and refresh,
 * reading and updating the current user, password change and reset, activation, organization,
 * account settings, tenant lookup and permissions. Each method returns a Retrofit Call, and the
 * caller executes or enqueues it.
 */
package com.seltevex.recruit.models.auth.api

import com.seltevex.recruit.models.auth.pojo.request.AuthenticationIdTokenRequest
import com.seltevex.recruit.models.auth.pojo.request.ChangePasswordRequest
import com.seltevex.recruit.models.auth.pojo.request.RefreshAuthenticationTokenRequest
import com.seltevex.recruit.models.auth.pojo.request.RequestPasswordResetRequest
import com.seltevex.recruit.models.auth.pojo.request.ResetPasswordRequest
import com.seltevex.recruit.models.auth.pojo.request.UserActivationRequest
import com.seltevex.recruit.models.auth.pojo.request.UserPutRequest
import com.seltevex.recruit.models.auth.pojo.request.UsernamePasswordAuthenticationRequest
import com.seltevex.recruit.models.auth.pojo.response.AccountSettings
import com.seltevex.recruit.models.auth.pojo.response.OAuth2Success
import com.seltevex.recruit.models.auth.pojo.response.Permission
import com.seltevex.recruit.models.auth.pojo.response.ResetPasswordResponse
import com.seltevex.recruit.models.auth.pojo.response.Tenant
import com.seltevex.recruit.models.user.pojo.Organization
import com.seltevex.recruit.models.user.pojo.User

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApi {
    /**
     * The Authorization header defaults to a fixed Basic value, so callers usually leave it out. A
     * string passed here replaces it for that request only.
     */
    @POST("oauth2/token")
    fun authenticateUsernamePassword(
        @Body requestUsernamePassword: UsernamePasswordAuthenticationRequest,
        @Header("Authorization") authorizationToken: String = "Basic d2ViLWFwcGxpY2F0aW9uLTM6"
    ): Call<OAuth2Success>


    /**
     * Uses the same oauth2/token path and default Basic header as the login call. The body's
     * grant_type, which RefreshAuthenticationTokenRequest defaults to refresh_token, tells the two
     * calls apart.
     */
    @POST("oauth2/token")
    fun refreshAuthenticationToken(
        @Body refreshAuthenticationTokenRequest: RefreshAuthenticationTokenRequest,
        @Header("Authorization") authorizationToken: String = "Basic d2ViLWFwcGxpY2F0aW9uLTM6"
    ): Call<OAuth2Success>

    @GET("me")
    fun getCurrentUser(): Call<User>

    /**
     * A Unit result means any response body is ignored, so only the success or failure of the call
     * counts.
     */
    @POST("models/user/logout")
    fun logoutUser(): Call<Unit>

    @PUT("user/me")
    fun putUser(@Body user: UserPutRequest): Call<User>

    @POST("user/me/update-password")
    fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): Call<Unit>

    @GET("user/organization/{id}")
    fun getOrganization(@Path("id") organizationId: Int): Call<Organization>

    @GET("user/me")
    fun getUserWithT(@Query("t") t: String): Call<User>

    /**
     * Activation answers with OAuth2Success, so a successful activation returns the same response
     * type as a login.
     */
    @POST("user/activate")
    fun activateUser(@Body token: UserActivationRequest): Call<OAuth2Success>

    @POST("user/reset-password/request")
    fun requestPasswordReset(@Body request: RequestPasswordResetRequest): Call<Unit>

    @POST("user/reset-password/change")
    fun resetPassword(@Body request: ResetPasswordRequest): Call<ResetPasswordResponse>

    @GET("models/account-settings")
    fun getAccountSettings(): Call<List<AccountSettings>>

    @POST("aad/all-tenant")
    fun authenticateIdToken(@Body request: AuthenticationIdTokenRequest): Call<List<Tenant>>

    /**
     * The path already fixes type=2 and Retrofit appends pageSize, so a call with the default
     * requests user/me/permission?type=2&pageSize=100.
     */
    @GET("user/me/permission?type=2")
    fun getPermissions(@Query("pageSize") pageSize: Int = 100): Call<List<Permission>>
}
