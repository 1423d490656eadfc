package com.seltevex.recruit.storage.localstorage

/**
 * Key-value storage for what the app keeps between runs (tokens, the signed-in user, settings).
 */
interface LocalStorageI {

    fun setString(key: String, value: String)

    /**
     * The stored value, or [defaultValue] when the key holds nothing.
     */
    fun getString(key: String, defaultValue: String = ""): String

    fun remove(key: String)

    /**
     * Removes every key.
     */
    fun clear()
}
