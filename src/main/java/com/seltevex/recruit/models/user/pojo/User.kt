/*
 * Holds the signed-in account as a Gson-mapped record and keeps it, along with the account's
 * permission list, as JSON strings in LocalStorageI under two fixed keys. Readers parse those
 * strings on every call, so nothing is cached here, and a parse failure yields null or an empty
 * list instead of an exception. Writers update storage first and then call into MainApplication.
 * When a new user is saved, the current role from the previous record is carried over, so the
 * previous record must be read before it is overwritten.
 */
package com.seltevex.recruit.models.user.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.models.auth.pojo.response.Permission
import com.seltevex.recruit.storage.localstorage.LocalStorageI
import com.seltevex.recruit.utils.GsonUtil
import java.io.Serializable

/**
 * Every property is nullable or defaulted, so JSON missing a key leaves that property null or
 * false.
 */
data class User(
        @Expose
        @SerializedName("id")
        var id: Int? = null,
        @Expose
        @SerializedName("external_id")
        var externalId: String? = null,
        @Expose
        @SerializedName("username")
        var username: String? = null,
        @Expose
        @SerializedName("name")
        var name: String? = null,
        @Expose
        @SerializedName("organization_id")
        var organizationId: Int? = null,
        @Expose
        @SerializedName("organization")
        var organization: Organization? = null,
        @Expose
        @SerializedName("phone")
        var phone: String? = null,
        @Expose
        @SerializedName("email")
        var email: String? = null,
        @Expose
        @SerializedName("roles")
        var roles: List<String>? = null,
        @Expose
        @SerializedName("current_role")
        var currentRole: String? = null,
        @Expose
        @SerializedName("location")
        var location: String? = null,
        @Expose
        @SerializedName("status")
        var status: Int? = null,
        @Expose
        @SerializedName("created_at")
        var createdAt: String? = null,
        @Expose
        @SerializedName("updated_at")
        var updatedAt: String? = null,
        @Expose
        @SerializedName("logged_in_at")
        var loggedInAt: String? = null,
        @Expose
        @SerializedName("gravatarLink")
        var gravatarLink: String? = null,
        @Expose
        @SerializedName("isPrivacyAccepted")
        var isPrivacyAccepted: Boolean = false,
        @Expose
        @SerializedName("isTermsAccepted")
        var isTermsAccepted: Boolean = false,
        @Expose
        @SerializedName("password_reset_token")
        var passwordResetToken: String? = null

) : Serializable {
    companion object {
        /**
         * Only these first three roles pass the check in updateCurrentRole.
         */
        const val USER_ROLE_EVALUATOR = "Evaluator"
        const val USER_ROLE_RECRUITER = "Recruiter"
        const val USER_ROLE_MASTER_RECRUITER = "Master Recruiter"
        private const val USER_ROLE_CONTENT_MANAGER = "Content Manager"

        fun saveLocally(localStorage: LocalStorageI, obj: User) {
            // The role chosen on the stored user is read before the new user replaces it, and is
            // re-applied only if it is one of the three roles accepted by updateCurrentRole.
            val currentRole = getCurrentRole(localStorage = localStorage)
            // This write stores the incoming object's own currentRole, which updateCurrentRole may
            // then replace with the earlier one.
            localStorage.setString(PREF_USER, GsonUtil.getGson().toJson(obj))
            val role: String? = currentRole
            if (role != null) {
                updateCurrentRole(localStorage = localStorage, currentRole = role)
            }
            // This call runs even when no earlier role existed or the earlier role was rejected.
            MainApplication.updateCurrentUserRole()
        }

        fun savePermissions(localStorage: LocalStorageI, listOfPermissions: List<Permission>) {
            localStorage.remove(PREF_PERMISSIONS)
            // MainApplication.updatePermissions is called only after this write completes.
            localStorage.setString(PREF_PERMISSIONS, GsonUtil.getGson().toJson(listOfPermissions))
            MainApplication.updatePermissions()
        }

        fun getCurrentUserRoles(localStorage: LocalStorageI): List<String>? =
                getFromLocal(localStorage = localStorage)?.roles

        fun getCurrentRole(localStorage: LocalStorageI): String? =
                getFromLocal(localStorage = localStorage)?.currentRole

        /**
         * Parses the stored user afresh on each call, so edits to a returned object are not saved
         * unless written back.
         */
        fun getFromLocal(localStorage: LocalStorageI): User? {
            val user = localStorage.getString(PREF_USER)
            // Values that are empty or a single character, such as "x", count as no user; "{}"
            // passes and parses to a User with every property at its default.
            if (user != "" && user.length > 1) {
                return try {
                    GsonUtil.getGson().fromJson(user, User::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            return null
        }

        /**
         * Changes only the currentRole of the stored JSON and rewrites the whole record. Any other
         * role string, including "Content Manager", is ignored and triggers no notification.
         */
        fun updateCurrentRole(localStorage: LocalStorageI, currentRole: String) {
            if (currentRole == USER_ROLE_EVALUATOR || currentRole == USER_ROLE_RECRUITER ||
                    currentRole == USER_ROLE_MASTER_RECRUITER) {
                val userObj = getFromLocal(localStorage = localStorage)
                // With no stored user nothing is written, yet MainApplication is still notified.
                if (userObj != null) {
                    userObj.currentRole = currentRole
                    localStorage.setString(PREF_USER, GsonUtil.getGson().toJson(userObj))
                }
                MainApplication.updateCurrentUserRole()
            }
        }

        fun getPermissions(localStorage: LocalStorageI): List<Permission> {
            // A TypeToken keeps the generic element type, so Gson builds Permission objects rather
            // than maps.
            val type = object : TypeToken<List<Permission>>() {}.type
            val permissions = localStorage.getString(PREF_PERMISSIONS, "")
            var listOfPermissions = emptyList<Permission>()
            if (permissions.isNotEmpty()) {
                listOfPermissions = try {
                    GsonUtil.getGson().fromJson(permissions, type)
                } catch (e: Exception) {
                    emptyList()
                }
            }
            return listOfPermissions
        }

        /**
         * Unlike savePermissions, this does not call MainApplication.updatePermissions.
         */
        fun clearPermissions(localStorage: LocalStorageI) = localStorage.remove(PREF_PERMISSIONS)

        fun isRecordingConsent(localStorage: LocalStorageI): Boolean? {
            // Returns null when no user is stored, when the stored user has no organization, or
            // when that flag is null.
            return getFromLocal(localStorage)?.organization?.candidateRegionConsent
        }

        private const val PREF_USER = "PREF_USER"
        private const val PREF_PERMISSIONS = "PREF_PERMISSIONS"
    }
}
