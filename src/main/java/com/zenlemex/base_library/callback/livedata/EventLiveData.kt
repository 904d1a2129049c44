package com.zenlemex.base_library.callback.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.livedata.EventLiveDataObserver

/** A LiveData that does not replay a value set before an observer came: only values set later reach it. */
class EventLiveData<T> : MutableLiveData<T>() {
    @JvmField
    var skipPending = false
    @JvmField
    var initialized = false
    @JvmField
    var deliverEnabled = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        skipPending = value != null
        super.observe(owner, EventLiveDataObserver(this, observer))
    }

    override fun setValue(value: T?) {
        deliverEnabled = true
        super.setValue(value)
    }
}
