/*
 * Declares the authentication and account operations an auth repository offers: password login,
 * token refresh, password change and reset, logout, user lookups and updates, activation and
 * account settings. Most calls return an RxJava Single of NetworkResponse. refreshAuthToken
 * instead reports through an ExecutionListener holding the raw Retrofit Response, so callers can
 * inspect the status code and error body, as the Authenticator does. getLoggedInUser returns a
 * User directly and may yield null.
 */
package com.seltevex.recruit.models.auth.repo

import com.seltevex.recruit.models.auth.pojo.request.ChangePasswordRequest
import com.seltevex.recruit.models.auth.pojo.request.ResetPasswordRequest
import com.seltevex.recruit.models.auth.pojo.request.UserActivationRequest
import com.seltevex.recruit.models.auth.pojo.request.UserPutRequest
import com.seltevex.recruit.models.auth.pojo.response.AccountSettings
import com.seltevex.recruit.models.auth.pojo.response.OAuth2Success
import com.seltevex.recruit.models.auth.pojo.response.Permission
import com.seltevex.recruit.models.auth.pojo.response.ResetPasswordResponse
import com.seltevex.recruit.models.user.pojo.Organization
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.retrofit.ExecutionListener

import io.reactivex.Single

import retrofit2.Response

interface AuthRepositoryI {
    fun getPermissions(): Single<NetworkResponse<List<Permission>>>
    /**
     * captcha is nullable, so a login can be attempted without one.
     */
    fun authenticateUsernamePassword(username: String, password: String, captcha: String?): Single<NetworkResponse<OAuth2Success>>
    fun changePassword(changePasswordRequest: ChangePasswordRequest): Single<NetworkResponse<Unit>>
    fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Single<NetworkResponse<ResetPasswordResponse>>
    fun requestPasswordReset(email: String): Single<NetworkResponse<Unit>>
    fun refreshAuthToken(listener: ExecutionListener<Response<OAuth2Success>>)
    fun logoutUser(): Single<NetworkResponse<Unit>>
    fun getCurrentUser(): Single<NetworkResponse<User>>
    fun getLoggedInUser(): User?
    fun getCurrentUserByAuth(): Single<NetworkResponse<User>>
    fun getOrganization(organizationId: Int): Single<NetworkResponse<Organization>>
    fun getUserWithT(tValue: String): Single<NetworkResponse<User>>
    fun putUser(user: UserPutRequest): Single<NetworkResponse<User>>
    fun activateUser(cValue: UserActivationRequest): Single<NetworkResponse<OAuth2Success>>
    fun getAccountSettings(): Single<NetworkResponse<AccountSettings>>
}
