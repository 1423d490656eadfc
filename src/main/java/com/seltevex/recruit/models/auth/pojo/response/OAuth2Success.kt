/*
 * Holds an OAuth2 token response and keeps it in local storage as JSON, together with the time it
 * was saved. saveLocally writes both entries, getFromLocal reads the token back, and getAuthTime
 * parses the saved time, so the time exists only after a save.
 */
package com.seltevex.recruit.models.auth.pojo.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.storage.localstorage.LocalStorageI
import com.seltevex.recruit.utils.GsonUtil
import org.joda.time.DateTime

data class OAuth2Success(
    /**
     * The access token issued by the authorization server.
     */
    @Expose
    @SerializedName("access_token")
    val accessToken: String? = "",

    /**
     * The lifetime of the access token after which it becomes invalid.
     */
    @Expose
    @SerializedName("expires_in")
    val expiresIn: Long? = 0,

    /**
     * The type of the token issued.
     */
    @Expose
    @SerializedName("token_type")
    val tokenType: String? = "",

    @Expose
    @SerializedName("scope")
    val scope: String? = "",

    @Expose
    @SerializedName("refresh_token")
    val refreshToken: String? = ""
) {
    companion object {
        private const val PREF_OAUTH = "PREF_OAUTH"
        private const val PREF_AUTH_TIME = "PREF_AUTH_TIME"

        /**
         * Any failure while parsing the stored JSON is swallowed and returned as null, so callers
         * must handle a missing token.
         */
        fun getFromLocal(localStorage: LocalStorageI): OAuth2Success? =
            try {
                GsonUtil.gson.fromJson(
                    localStorage.getString(PREF_OAUTH),
                    OAuth2Success::class.java
                )
            } catch (ignore: Exception) {
                null
            }

        fun saveLocally(localStorage: LocalStorageI, obj: OAuth2Success) {
            localStorage.setString(PREF_OAUTH, GsonUtil.gson.toJson(obj))
            // The save time is stored as Joda's ISO-8601 string, which getAuthTime parses back.
            localStorage.setString(PREF_AUTH_TIME, DateTime.now().toString())
            // Runs only after both values are written.
            MainApplication.updateAuthKey()
        }

        @Throws(Exception::class)
        fun getAuthTime(localStorage: LocalStorageI) =
            DateTime(localStorage.getString(PREF_AUTH_TIME))

    }
}
