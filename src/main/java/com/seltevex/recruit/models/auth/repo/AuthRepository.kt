/*
 * Wraps the Retrofit AuthApi calls for sign-in, token refresh, password reset and change,
 * activation, logout, and user, permission, account-settings and organization lookups, exposing
 * most of them as RxJava Singles. Each Single.create block builds a call and hands it to
 * GenericReqExecutor. A success becomes NetworkResponse(true, body), an API error is still emitted
 * as a success carrying success false, a placeholder body and the networkError, and only a
 * transport failure reaches onError. Only sign-in and activation use the unauthenticated client;
 * every other request, refresh included, uses the authenticated one. Several success paths also
 * write tokens, the user, permissions, terms flags or account settings to storage, and
 * getLoggedInUser and getPermissions read back what those earlier calls saved.
 */
package com.seltevex.recruit.models.auth.repo

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.models.auth.api.AuthApi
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
import com.seltevex.recruit.models.auth.pojo.response.isRecordingConsentAvailable
import com.seltevex.recruit.models.user.pojo.Organization
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.NetworkResponseMetaData
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericNetworkResponseSingle
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import com.seltevex.recruit.restapi.retrofit.MetaDataListener
import com.seltevex.recruit.storage.localstorage.LocalStorageI
import com.seltevex.recruit.storage.localstorage.SharedPrefUtil
import com.seltevex.recruit.utils.isValid
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Manages operations related to authentication
 */
class AuthRepository(
    private val localStorage: LocalStorageI,
    unAuthenticatedNetworkClientI: NetworkClientI,
    authenticatedNetworkClientI: NetworkClientI
) : AuthRepositoryI {

    /**
     * Both API proxies are built once, from the injected clients' Retrofit instances; the proxy a
     * method picks decides which client sends its request.
     */
    private val authenticatedApi = authenticatedNetworkClientI.mRetrofit.create(AuthApi::class.java)
    private val unAuthenticatedApi = unAuthenticatedNetworkClientI.mRetrofit.create(AuthApi::class.java)

    /**
     * Signs in with the password grant, sending captcha only when isValid() accepts it and null
     * otherwise. A request is issued each time the Single is subscribed, and the returned tokens
     * are saved before the result is emitted.
     */
    override fun authenticateUsernamePassword(username: String, password: String, captcha: String?): Single<NetworkResponse<OAuth2Success>> {
        return Single.create { emitter ->
            unAuthenticatedApi.authenticateUsernamePassword(
                UsernamePasswordAuthenticationRequest(
                    GRANT_TYPE_AUTHENTICATE,
                    username = username, password = password, captcha = captcha.takeIf { captcha.isValid() })
            ).apply {
                // Starts as an empty metadata object. onMetadata replaces it, and both outcome
                // callbacks attach whatever value is held when they run.
                var metaData = NetworkResponseMetaData()
                GenericReqExecutor(this)
                    .executeCallRequest(
                        callbackExecutionListener = object : ExecutionListener<OAuth2Success> {
                            override fun onSuccess(response: OAuth2Success) {
                                // Tokens are stored before emission, so a subscriber reacting to
                                // success, or a later refreshAuthToken, finds them in storage.
                                OAuth2Success.saveLocally(localStorage, response)
                                emitter.onSuccess(
                                    NetworkResponse(true, response, networkResponseMetaData = metaData))
                            }

                            override fun onApiError(error: NetworkError) {
                                // An API error is emitted through onSuccess with success false and
                                // an empty OAuth2Success as placeholder. Callers must check the
                                // flag and networkError rather than wait for onError.
                                emitter.onSuccess(NetworkResponse(false, OAuth2Success(), networkResponseMetaData = metaData, networkError = error))
                            }

                            override fun onFailure(error: Throwable) {
                                // Only throwables from the transport layer fail the Single.
                                emitter.onError(error)
                            }
                        },
                        metaDataListener = object : MetaDataListener {
                            override fun onMetadata(networkResponseMetaData: NetworkResponseMetaData) {
                                metaData = networkResponseMetaData
                            }
                        })
            }
        }
    }

    /**
     * Unlike the other methods this is callback-based and bypasses GenericReqExecutor. Retrofit
     * calls onResponse for every HTTP reply, so the raw Response reaches listener.onSuccess even
     * for error status codes and the listener must inspect the status itself. onApiError is never
     * called from here.
     */
    override fun refreshAuthToken(listener: ExecutionListener<Response<OAuth2Success>>) {
        // If no token or no refresh token is stored, the request is still sent, with an empty
        // string as the refresh token.
        val token = OAuth2Success.getFromLocal(localStorage)?.refreshToken.orEmpty()
        // The refresh goes through the authenticated client, not the unauthenticated one used for
        // password sign-in.
        authenticatedApi
            .refreshAuthenticationToken(
                RefreshAuthenticationTokenRequest(GRANT_TYPE_REFRESH, refreshToken = token))
            .enqueue(object : Callback<OAuth2Success> {
                // Retrofit calls this only when no usable HTTP response was obtained, for example
                // a network or conversion failure.
                override fun onFailure(call: Call<OAuth2Success>, t: Throwable) {
                    listener.onFailure(t)
                }

                override fun onResponse(call: Call<OAuth2Success>, response: Response<OAuth2Success>) {
                    listener.onSuccess(response)
                }
            })
    }

    /**
     * Follows the shared pattern without metadata: NetworkResponse(true, Unit) on success, or
     * success false with networkError on an API error.
     */
    override fun requestPasswordReset(email: String): Single<NetworkResponse<Unit>> {
        return Single.create { emitter ->
            authenticatedApi
                .requestPasswordReset(RequestPasswordResetRequest(email))
                .apply {
                    GenericReqExecutor(this)
                        .executeCallRequest(
                            callbackExecutionListener = object : ExecutionListener<Unit> {
                                override fun onSuccess(response: Unit) {
                                    emitter.onSuccess(
                                        NetworkResponse(true, response))
                                }

                                override fun onApiError(error: NetworkError) {
                                    emitter.onSuccess(
                                        NetworkResponse(false, Unit, networkError = error))
                                }

                                override fun onFailure(error: Throwable) {
                                    emitter.onError(error)
                                }
                            })
                }
        }
    }

    /**
     * Emits the server's reset result. On an API error an empty ResetPasswordResponse is the
     * placeholder body.
     */
    override fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Single<NetworkResponse<ResetPasswordResponse>> {
        return Single.create { emitter ->
            authenticatedApi
                .resetPassword(resetPasswordRequest)
                .apply {
                    GenericReqExecutor(this)
                        .executeCallRequest(
                            callbackExecutionListener = object : ExecutionListener<ResetPasswordResponse> {
                                override fun onSuccess(response: ResetPasswordResponse) {
                                    emitter.onSuccess(
                                        NetworkResponse(true, response))
                                }

                                override fun onApiError(error: NetworkError) {
                                    emitter.onSuccess(
                                        NetworkResponse(false, ResetPasswordResponse(), networkError = error))
                                }

                                override fun onFailure(error: Throwable) {
                                    emitter.onError(error)
                                }
                            })
                }
        }
    }

    /**
     * Fetches the signed-in user and stores it before emitting, so a later getLoggedInUser returns
     * this copy. On an API error nothing is stored and an empty User is emitted.
     */
    override fun getCurrentUser(): Single<NetworkResponse<User>> {
        return Single.create { emitter ->
            authenticatedApi.getCurrentUser().apply {
                GenericReqExecutor(this)
                    .executeCallRequest(
                        callbackExecutionListener = object : ExecutionListener<User> {
                            override fun onSuccess(response: User) {
                                User.saveLocally(localStorage, response)
                                emitter.onSuccess(
                                    NetworkResponse(true, response))
                            }

                            override fun onApiError(error: NetworkError) {
                                emitter.onSuccess(
                                    NetworkResponse(false, User(), networkError = error))
                            }

                            override fun onFailure(error: Throwable) {
                                emitter.onError(error)
                            }
                        })
            }
        }
    }

    /**
     * Sends the same request as getCurrentUser, but a success also updates the terms flag in
     * shared preferences.
     */
    override fun getCurrentUserByAuth(): Single<NetworkResponse<User>> {
        return Single.create { emitter ->
            authenticatedApi.getCurrentUser().apply {
                GenericReqExecutor(this)
                    .executeCallRequest(
                        callbackExecutionListener = object : ExecutionListener<User> {
                            override fun onSuccess(response: User) {
                                User.saveLocally(localStorage, response)
                                MainApplication.instance?.apply {
                                    // The flag is true only when both terms and privacy are
                                    // accepted; for example, terms accepted with privacy not
                                    // accepted stores false. If MainApplication.instance is null,
                                    // the flag is left as it was.
                                    SharedPrefUtil(this).tncAccepted =
                                        response.isTermsAccepted && response.isPrivacyAccepted
                                }
                                emitter.onSuccess(
                                    NetworkResponse(true, response))
                            }

                            override fun onApiError(error: NetworkError) {
                                emitter.onSuccess(
                                    NetworkResponse(false, User(), networkError = error))
                            }

                            override fun onFailure(error: Throwable) {
                                emitter.onError(error)
                            }
                        })
            }
        }
    }

    /**
     * The emitted list is always the full server response; only the copy saved locally is
     * filtered.
     */
    override fun getPermissions(): Single<NetworkResponse<List<Permission>>> {
        return Single.create { emitter ->
            authenticatedApi.getPermissions().apply {
                GenericReqExecutor(this)
                    .executeCallRequest(
                        callbackExecutionListener = object : ExecutionListener<List<Permission>> {
                            override fun onSuccess(response: List<Permission>) {
                                // An empty response skips saving entirely, so any permissions
                                // stored earlier stay in place.
                                if (response.isNotEmpty()) {
                                    val permissions = ArrayList<Permission>()
                                    // The organization id comes from the user saved in the
                                    // application's shared-preference storage, not from the
                                    // injected localStorage. With no stored user it is null, which
                                    // matches neither excluded id.
                                    val organizationId =
                                        User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.organizationId
                                    // Permissions are not stored for organizations 484 and 496
                                    for (permission in response) {
                                        // Worked example: three permissions, one with a null
                                        // userId, for a user in organization 10 save two entries.
                                        // The same list for organization 484 passes an empty list
                                        // to savePermissions.
                                        if (permission.userId != null && organizationId != 484 && organizationId != 496) {
                                            permissions.add(permission)
                                        }
                                    }
                                    User.savePermissions(MainApplication.sharedPreferenceLocalStorage, permissions)
                                }
                                emitter.onSuccess(
                                    NetworkResponse(true, response))
                            }

                            override fun onApiError(error: NetworkError) {
                                emitter.onSuccess(
                                    NetworkResponse(false, emptyList<Permission>(), networkError = error))
                            }

                            override fun onFailure(error: Throwable) {
                                emitter.onError(error)
                            }
                        })
            }
        }
    }

    /**
     * Looks up a user by tValue and, like getCurrentUser, stores the returned user locally before
     * emitting.
     */
    override fun getUserWithT(tValue: String): Single<NetworkResponse<User>> {
        return Single.create { emitter ->
            authenticatedApi.getUserWithT(tValue).apply {
                GenericReqExecutor(this)
                    .executeCallRequest(
                        callbackExecutionListener = object : ExecutionListener<User> {
                            override fun onSuccess(response: User) {
                                User.saveLocally(localStorage, response)
                                emitter.onSuccess(
                                    NetworkResponse(true, response))
                            }

                            override fun onApiError(error: NetworkError) {
                                emitter.onSuccess(
                                    NetworkResponse(false, User(), networkError = error))
                            }

                            override fun onFailure(error: Throwable) {
                                emitter.onError(error)
                            }
                        })
            }
        }
    }

    /**
     * The endpoint returns a list, but only its first element is stored and emitted as the
     * settings.
     */
    override fun getAccountSettings(): Single<NetworkResponse<AccountSettings>> {
        return Single.create { emitter ->
            authenticatedApi.getAccountSettings().apply {
                // Exceptions thrown while executeCallRequest runs are passed to emitter.onError.
                try {
                    GenericReqExecutor(this)
                        .executeCallRequest(
                            callbackExecutionListener = object : ExecutionListener<List<AccountSettings>> {
                                override fun onSuccess(response: List<AccountSettings>) {
                                    MainApplication.instance?.apply {
                                        SharedPrefUtil(this).accountSettings = response[0]
                                        // recordingConsentEnabled is computed from the whole list
                                        // through isRecordingConsentAvailable, not from the first
                                        // element alone.
                                        SharedPrefUtil(this).recordingConsentEnabled =
                                            response.isRecordingConsentAvailable()
                                    }
                                    emitter.onSuccess(
                                        NetworkResponse(true, response[0]))
                                }

                                // On an API error nothing is written to shared preferences and an
                                // empty AccountSettings is the placeholder.
                                override fun onApiError(error: NetworkError) {
                                    emitter.onSuccess(
                                        NetworkResponse(false, AccountSettings(), networkError = error))
                                }

                                override fun onFailure(error: Throwable) {
                                    emitter.onError(error)
                                }
                            })
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * Reads only from local storage, with no network call, and returns null when no user is
     * stored.
     */
    override fun getLoggedInUser(): User? {
        return User.getFromLocal(localStorage)
    }

    /**
     * Only sends the logout request; this method removes nothing from local storage itself.
     */
    override fun logoutUser(): Single<NetworkResponse<Unit>> {
        return Single.create { emitter ->
            authenticatedApi
                .logoutUser()
                .apply {
                    try {
                        GenericReqExecutor(this)
                            .executeCallRequest(
                                callbackExecutionListener = object : ExecutionListener<Unit> {
                                    override fun onSuccess(response: Unit) {
                                        emitter.onSuccess(
                                            NetworkResponse(true, response))
                                    }

                                    override fun onApiError(error: NetworkError) {
                                        emitter.onSuccess(
                                            NetworkResponse(false, Unit, networkError = error))
                                    }

                                    override fun onFailure(error: Throwable) {
                                        emitter.onError(error)
                                    }
                                })
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }
        }
    }

    /**
     * Sends the given request unchanged. The success payload is Unit, so callers learn only the
     * outcome and any networkError.
     */
    override fun changePassword(changePasswordRequest: ChangePasswordRequest): Single<NetworkResponse<Unit>> {
        return Single.create { emitter ->
            authenticatedApi
                .changePassword(changePasswordRequest)
                .apply {
                    try {
                        GenericReqExecutor(this)
                            .executeCallRequest(
                                callbackExecutionListener = object : ExecutionListener<Unit> {
                                    override fun onSuccess(response: Unit) {
                                        emitter.onSuccess(
                                            NetworkResponse(true, response))
                                    }

                                    override fun onApiError(error: NetworkError) {
                                        emitter.onSuccess(
                                            NetworkResponse(false, Unit, networkError = error))
                                    }

                                    override fun onFailure(error: Throwable) {
                                        emitter.onError(error)
                                    }
                                })
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }
        }
    }

    /**
     * Activation uses the unauthenticated client and, like password sign-in, stores the returned
     * tokens and carries response metadata. A successful activation therefore leaves tokens stored
     * just as a sign-in does.
     */
    override fun activateUser(cValue: UserActivationRequest): Single<NetworkResponse<OAuth2Success>> {
        return Single.create { emitter ->
            unAuthenticatedApi
                .activateUser(cValue)
                .apply {
                    // Same metadata handoff as in sign-in: the empty default is used unless
                    // onMetadata has replaced it before an outcome callback runs.
                    var metaData = NetworkResponseMetaData()
                    GenericReqExecutor(this)
                        .executeCallRequest(
                            callbackExecutionListener = object :
                                ExecutionListener<OAuth2Success> {
                                override fun onSuccess(response: OAuth2Success) {
                                    OAuth2Success.saveLocally(localStorage, response)
                                    emitter.onSuccess(
                                        NetworkResponse(true, response, networkResponseMetaData = metaData))
                                }

                                override fun onApiError(error: NetworkError) {
                                    emitter.onSuccess(
                                        NetworkResponse(false, OAuth2Success(), networkResponseMetaData = metaData, networkError = error))
                                }

                                override fun onFailure(error: Throwable) {
                                    emitter.onError(error)
                                }
                            }, metaDataListener = object : MetaDataListener {
                                override fun onMetadata(networkResponseMetaData: NetworkResponseMetaData) {
                                    metaData = networkResponseMetaData
                                }
                            })
                }
        }
    }

    /**
     * Unlike the user fetches, this method does not write the updated User it receives to local
     * storage.
     */
    override fun putUser(user: UserPutRequest): Single<NetworkResponse<User>> {
        return Single.create { emitter ->
            val putUserCall = authenticatedApi.putUser(user)
            GenericReqExecutor(putUserCall)
                .executeCallRequest(
                    callbackExecutionListener = object : ExecutionListener<User> {
                        override fun onSuccess(response: User) {
                            emitter.onSuccess(
                                NetworkResponse(true, response))
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse(false, User(), networkError = error))
                        }

                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }
                    })
        }
    }

    /**
     * Refreshes account settings first and hands the organization request on only when that step
     * reports success.
     */
    override fun getOrganization(organizationId: Int):
            Single<NetworkResponse<Organization>> {

        // The Call is created as soon as getOrganization is called, before anything subscribes. It
        // is only passed to GenericNetworkResponseSingle inside the flatMap success branch.
        val organizationApiCall = authenticatedApi.getOrganization(organizationId = organizationId)

        // Because getAccountSettings runs first, a successful chain has also updated the stored
        // account settings and recording-consent flag.
        return getAccountSettings().flatMap {
            // A failed settings response short-circuits: its success flag, metadata, error and
            // headers are copied into an Organization-typed response with an empty Organization
            // body. Subscribers see why it failed, and the organization call is not handed on.
            if (it.success)
                GenericNetworkResponseSingle(
                    organizationApiCall, Organization::class
                )
            else
                Single.just(
                    NetworkResponse(
                        success = it.success,
                        response = Organization(),
                        networkResponseMetaData = it.networkResponseMetaData,
                        networkError = it.networkError,
                        responseHeader = it.responseHeader
                    )
                )
        }
    }

    /**
     * These are the OAuth 2.0 grant_type values. They are sent as password for sign-in and as
     * refresh_token when renewing with the stored refresh token.
     */
    companion object {
        private const val GRANT_TYPE_AUTHENTICATE = "password"
        private const val GRANT_TYPE_REFRESH = "refresh_token"
    }
}
