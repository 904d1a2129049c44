package com.zenlemex.base_library.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.event.SingleEventObserver
import java.util.concurrent.atomic.AtomicBoolean

/** A LiveData that hands each value set to one observer once. */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    @JvmField
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, SingleEventObserver(this, observer))
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
