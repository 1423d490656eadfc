/*
 * Builds a fresh AppComponent around the given application; only ApplicationModule is supplied
 * because its constructor needs an argument.
 */
package com.seltevex.recruit.di

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.di.modules.ApplicationModule

object ComponentFactory {

    fun create(context: MainApplication): AppComponent {
        return DaggerAppComponent.builder().applicationModule(ApplicationModule(context)).build()
    }

}
