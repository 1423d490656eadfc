/*
 * Responds to OkHttp authentication challenges by deciding whether and how to retry the failed
 * request. It first checks stored OAuth2 credentials: if storage holds an access token different
 * from the one the request sent, it retries with that token. Otherwise it refreshes through an
 * auth repository, blocking the calling thread on a latch until a callback fires, and counts
 * attempts in an x-refresh-try-count request header. After three failed refreshes, a 400 refresh
 * answer or a missing refresh token, it logs the app out. Returning null tells OkHttp to give up.
 */
package com.seltevex.recruit.models.auth.repo

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.models.auth.pojo.response.OAuth2Success
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.network.UnauthenticatedRetrofitNetworkClient
import com.seltevex.recruit.restapi.retrofit.ExecutionListener

import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import java.util.concurrent.CountDownLatch

import timber.log.Timber

class Authenticator(private val app: MainApplication) : okhttp3.Authenticator {
    /**
     * Removes the header before adding it, so a retried request carries exactly one counter value;
     * for example, a request sent with count 1 that fails again is re-sent with 2.
     */
    private fun incrementRetryCount(request: Request, retryCount: Int): Request {
        return request.newBuilder()
                .removeHeader("x-refresh-try-count")
                .addHeader("x-refresh-try-count", retryCount.toString())
                .build()
    }

    private fun updateToken(request: Request, authToken: String?): Request {
        return request.newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", "Bearer $authToken")
                .build()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            val authRepository: AuthRepositoryI = AuthRepository(MainApplication.getSharedPreferenceLocalStorage(), UnauthenticatedRetrofitNetworkClient, UnauthenticatedRetrofitNetworkClient)
            val localAuth = OAuth2Success.getFromLocal(MainApplication.getSharedPreferenceLocalStorage())
            Timber.i(localAuth.toString())

            // Comparing the stored token with the request's own Authorization header detects a
            // token saved after this request was sent, which avoids a needless refresh.
            if(localAuth?.accessToken != null && localAuth.accessToken != ""
                    && response.request.header("Authorization") != ("Bearer ${localAuth.accessToken}")){
                Timber.i("Retrying with new token from storage")
                return updateToken(response.request, localAuth.accessToken)
            }

            var retryRequest: Request? = null
            localAuth?.refreshToken?.let {
                // A missing header means this is the first attempt; a non-numeric value throws and
                // is caught below, which returns null.
                val retryCount = response.request.header("x-refresh-try-count")?.toInt() ?: 0

                if (retryCount < 3) {
                    Timber.i("$retryCount")
                    // The latch makes the callback-based refresh synchronous, because authenticate
                    // must return the retry request; each callback path counts it down once.
                    val latch = CountDownLatch(1)

                    authRepository.refreshAuthToken(object : ExecutionListener<retrofit2.Response<OAuth2Success>> {

                        override fun onApiError(error: NetworkError) {
                            Timber.i("retry unsuccessful. Incrementing...")
                            retryRequest = incrementRetryCount(response.request, retryCount + 1)
                            latch.countDown()
                        }

                        override fun onSuccess(refreshResponse: retrofit2.Response<OAuth2Success>) {
                            // An error body with status 400 logs the app out and leaves
                            // retryRequest null, while any other error code retries with an
                            // incremented count.
                            if(refreshResponse.errorBody() != null) {
                                if(refreshResponse.code() == 400) {
                                    Timber.i("refresh response = 400")
                                    app.logout()
                                } else {
                                    Timber.i("Refresh failed. Retrying with refresh...")
                                    retryRequest = incrementRetryCount(response.request, retryCount + 1)
                                }
                            } else if (refreshResponse.isSuccessful) {
                                Timber.i("response.isSuccessful")
                                val accT = (refreshResponse.body() as OAuth2Success).accessToken
                                Timber.i("Refreshed auth token")
                                OAuth2Success.saveLocally(MainApplication.getSharedPreferenceLocalStorage(), refreshResponse.body() as OAuth2Success)
                                Timber.i("$localAuth")
                                // A null access token in the body leaves retryRequest null, so
                                // OkHttp stops retrying.
                                retryRequest = accT?.let { newAccessToken -> updateToken(response.request, newAccessToken) }
                            } else if (!refreshResponse.isSuccessful) {
                                Timber.i("retry unsuccessful. Incrementing...")
                                retryRequest = incrementRetryCount(response.request, retryCount + 1)
                            }
                            latch.countDown()
                        }

                        override fun onFailure(error: Throwable) {
                            Timber.e(error)
                            retryRequest = incrementRetryCount(response.request, retryCount + 1)
                            latch.countDown()
                        }
                    })
                    latch.await()

                } else {
                    Timber.i("Retry count > 3. Logging out...")
                    app.logout()
                }
            } ?: run {
                Timber.i("refresh token not found. Logging out...")
                app.logout()
            }

            // Null here, from the logout paths or an unset result, makes OkHttp hand the
            // unauthorized response back to the caller.
            retryRequest
        } catch (e: Exception){
            Timber.e(e)
            null
        }
    }
}
