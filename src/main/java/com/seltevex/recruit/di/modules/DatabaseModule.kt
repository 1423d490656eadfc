/*
 * Supplies SharedPreferenceLocalStorage twice: as LocalStorageI with a new instance per request,
 * and as itself with one instance per component.
 */
package com.seltevex.recruit.di.modules

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.storage.localstorage.LocalStorageI
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * Both methods read MainApplication.appContext rather than the bound Context, so that value
     * must be set before the first request.
     */
    @Provides
    internal fun provideLocalStorage(): LocalStorageI {
        return SharedPreferenceLocalStorage(MainApplication.appContext)
    }

    @Singleton
    @Provides
    internal fun sharedPreferenceLocalStorage(): SharedPreferenceLocalStorage {
        return SharedPreferenceLocalStorage(MainApplication.appContext)
    }

}
