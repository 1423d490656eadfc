package com.seltevex.recruit.utils

import android.content.Context
import com.seltevex.recruit.MainApplication
import javax.inject.Inject

/**
 * Resolves string resources for classes that hold no Context (view models, repositories). The
 * application Context is injected by the app component when the helper is made.
 */
class StringResourceHelper : StringResourceHelperI {

    @Inject
    lateinit var context: Context

    init {
        MainApplication.appComponent?.inject(this)
    }

    override fun getString(resourceId: Int): String {
        // Made before the component existed: fall back to the application context.
        if (!::context.isInitialized) context = MainApplication.appContext
        return context.getString(resourceId)
    }
}
