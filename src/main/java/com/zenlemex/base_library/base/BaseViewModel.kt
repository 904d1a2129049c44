package com.zenlemex.base_library.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlemex.base_library.http.ApiException

open class BaseViewModel : ViewModel() {
    /** Errors of this view model's server calls. */
    val loadState = MutableLiveData<ApiException>()
}
