package com.seltevex.recruit.utils

import com.google.gson.Gson

/**
 * The one Gson the app uses outside Retrofit: for what it keeps in local storage and for reading
 * error bodies. Gson is thread-safe, so sharing one instance is fine.
 */
object GsonUtil {

    @JvmField
    val gson: Gson = Gson()

    fun getGson(): Gson = gson
}
