/*
 * Nine independent text LiveData that an outfall detail screen binds. @JvmField exposes each as a
 * plain field, and nothing here fills them, so their values come from whichever screen sets them.
 */
package com.zenlemex.xcapp.module.patrol.outfall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The outfall's nine texts: code, area, kind, scale, emission kind, emission way, name, latitude and
 * address.
 */
class OutfallViewModel : ViewModel() {
    @JvmField val firstValue = MutableLiveData<String>()
    @JvmField val secondValue = MutableLiveData<String>()
    @JvmField val thirdValue = MutableLiveData<String>()
    @JvmField val fourthValue = MutableLiveData<String>()
    @JvmField val fifthValue = MutableLiveData<String>()
    @JvmField val sixthValue = MutableLiveData<String>()
    @JvmField val seventhValue = MutableLiveData<String>()
    @JvmField val eighthValue = MutableLiveData<String>()
    @JvmField val ninthValue = MutableLiveData<String>()
}
