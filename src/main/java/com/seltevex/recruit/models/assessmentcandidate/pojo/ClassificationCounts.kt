/*
 * Holds the four dashboard counters parsed from JSON and keeps a copy of them in local storage as
 * a JSON string. saveLocally serialises the whole object with the shared Gson instance under a
 * fixed key, and getFromLocal reads that same key back. So a read returns counts only after a save
 * has happened, and otherwise returns null.
 */
package com.seltevex.recruit.models.assessmentcandidate.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.storage.localstorage.LocalStorageI
import com.seltevex.recruit.utils.GsonUtil
import java.io.Serializable

/**
 * Every counter is nullable, so a key missing from the JSON leaves that count null rather than
 * zero.
 */
data class ClassificationCounts(
        @SerializedName("pendingCandidateCount") @Expose val pendingCandidateCount: Int? = null,
        @SerializedName("evaluationPendingCount") @Expose val evaluationPendingCount: Int? = null,
        @SerializedName("recentEvaluationCount") @Expose val recentEvaluationCount: Int? = null,
        @SerializedName("unassignedCount") @Expose val unassignedCount: Int? = null) : Serializable {

    companion object {

        private const val PREF_COUNT = "CLASSIFICATION_COUNT"

        fun getFromLocal(localStorage: LocalStorageI): ClassificationCounts? {
            var data: ClassificationCounts? = null
            val storedData = localStorage.getString("CLASSIFICATION_COUNT")
            // Stored text shorter than two characters is never parsed, and the method returns
            // null.
            if (storedData != "" && storedData.length > 1) {
                try {
                    data = GsonUtil.gson.fromJson(storedData, ClassificationCounts::class.java)
                } catch (e: Exception) {
                    // Unparseable stored data is treated as absent
                }
            }
            return data
        }

        /**
         * Replaces any earlier copy, because the key is always the same.
         */
        fun saveLocally(localStorage: LocalStorageI, obj: ClassificationCounts) {
            val stringRepresentation = GsonUtil.gson.toJson(obj)
            // This key text must match the one getFromLocal reads, or saved counts are never
            // found.
            localStorage.setString("CLASSIFICATION_COUNT", stringRepresentation)
        }
    }

}
