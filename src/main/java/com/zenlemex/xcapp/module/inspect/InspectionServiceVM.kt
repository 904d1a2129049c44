package com.zenlemex.xcapp.module.inspect

import androidx.lifecycle.MutableLiveData

class InspectionServiceVM {
    companion object {
        /** Overlay granted from the permission settings: the patrol goes on suspended. */
        @JvmField
        val forceSuspendedEvent = MutableLiveData<Boolean>()
    }
}
