package com.zenlemex.base_library.base

import android.app.Application
import android.content.Context

/**
 * Application base: keeps the running application for code that has no context of its own.
 */
open class BaseApp : Application() {
    companion object {
        @JvmStatic
        lateinit var instance: Application
        lateinit var baseApplication: Application

        @JvmStatic
        fun getContext(): Context = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        baseApplication = this
    }
}
