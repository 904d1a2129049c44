/*
 * Exposes the QR login result and a lazily built repository that reports errors into loadState.
 */
package com.zenlemex.xcapp.module.qrlogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlemex.base_library.base.BaseViewModel

class QRLoginVM : BaseViewModel() {
    val qrLiveData = MutableLiveData<Boolean>()

    val repo by lazy { QRLoginRepo(viewModelScope, loadState) }
}
