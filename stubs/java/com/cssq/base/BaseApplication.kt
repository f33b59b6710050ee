// Stand-in for the maker's base application (com.cssq.base): keeps the application for the utilities.
package com.cssq.base

import android.app.Application

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        lateinit var app: Application
            private set
    }
}
