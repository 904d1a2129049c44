package com.zenlemex.xcapp.module.inspect

import androidx.lifecycle.MutableLiveData

/** Whether a patrol is running (the keep-alive service shows its overlay while it is). */
class InspectionServiceVM {
    companion object {
        @JvmField
        val inspectingState = MutableLiveData<Boolean>()
    }
}
