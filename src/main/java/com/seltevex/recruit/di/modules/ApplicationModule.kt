/*
 * Exposes the single MainApplication passed in as both Application and Context, so both requests
 * resolve to that same object.
 */
package com.seltevex.recruit.di.modules

import android.app.Application
import android.content.Context

import com.seltevex.recruit.MainApplication

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApplicationModule(private val app: MainApplication) {

    @Singleton
    @Provides
    internal fun provideApplication(): Application = app

    @Singleton
    @Provides
    internal fun provideContext(): Context = app

}
