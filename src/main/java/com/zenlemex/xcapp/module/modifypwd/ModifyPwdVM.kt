/*
 * Holds the password change's result and error LiveData, plus the eye toggle state that the layout
 * binds.
 */
package com.zenlemex.xcapp.module.modifypwd

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.base.BaseViewModel
import com.zenlemex.base_library.http.ApiException

class ModifyPwdVM : BaseViewModel() {
    val changePwdData = MutableLiveData<Int>()
    val changePwdDataErrorData = MutableLiveData<ApiException>()

    /** Whether the original password is shown (the eye icon). */
    @JvmField
    val validFlag = ObservableField(false)

    /**
     * Built on first access. The repository reports failures into changePwdDataErrorData, the same
     * LiveData the screen observes.
     */
    val modifyPwdRepo by lazy { BaseRepository(viewModelScope, changePwdDataErrorData) }
}
