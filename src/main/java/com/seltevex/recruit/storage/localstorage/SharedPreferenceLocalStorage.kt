package com.seltevex.recruit.storage.localstorage

import android.content.Context
import android.content.SharedPreferences

/**
 * [LocalStorageI] kept in one private SharedPreferences file. Instances made from any Context
 * share the same file, so a value written through one is read by all.
 */
class SharedPreferenceLocalStorage(context: Context) : LocalStorageI {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun setString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "recruit_local_storage"

        @Volatile
        private var instance: SharedPreferenceLocalStorage? = null

        /**
         * One storage for the process, made on first use from the application context.
         */
        fun getInstance(context: Context): SharedPreferenceLocalStorage =
            instance ?: synchronized(this) {
                instance ?: SharedPreferenceLocalStorage(context).also { instance = it }
            }
    }
}
