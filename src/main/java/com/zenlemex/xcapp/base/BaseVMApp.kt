package com.zenlemex.xcapp.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.zenlemex.base_library.base.BaseApp

/**
 * Application with an app-scope ViewModelStore, so AppViewModel and EventViewModel are one each.
 */
open class BaseVMApp : BaseApp(), ViewModelStoreOwner {
    companion object {
        lateinit var instance: BaseVMApp
    }

    private val appViewModelStore = ViewModelStore()
    private val provider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    override fun getViewModelStore() = appViewModelStore

    fun getAppViewModelProvider(): ViewModelProvider = provider

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
