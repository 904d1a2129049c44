/*
 * Keeps process-wide patrol flags as static LiveData in a companion, so the service and screens
 * share them without an instance. Both flags start with no value.
 */
package com.zenlemex.xcapp.module.inspect

import androidx.lifecycle.MutableLiveData

/** Whether a patrol is running (the keep-alive service shows its overlay while it is). */
class InspectionServiceVM {
    companion object {
        @JvmField
        val inspectingState = MutableLiveData<Boolean>()
        /** Overlay granted from the permission settings: the patrol goes on suspended. */
        @JvmField
        val forceSuspendedEvent = MutableLiveData<Boolean>()
    }
}
