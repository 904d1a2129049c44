package com.zenlemex.base_library.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Live data shared app-wide (AppViewModel).
 */
open class UnPeekLiveData<T> : MutableLiveData<T>()
