/*
 * Holds phone login state. The repository is private and lazy, is reached through repository(),
 * and posts its failures into errorData.
 */
package com.zenlemex.xcapp.module.login.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlemex.base_library.base.BaseViewModel
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.CheckYzmBean

/** Phone login: code sent, code checked, and the errors of both. */
class PhoneLoginVM : BaseViewModel() {
    val errorData = MutableLiveData<ApiException>()
    val yzmData = MutableLiveData<Int>()
    val checkYzmData = MutableLiveData<CheckYzmBean>()
    private val repo by lazy { PhoneLoginRepo(viewModelScope, errorData) }

    /**
     * The first call creates the repository.
     */
    fun repository(): PhoneLoginRepo = repo
}
