/*
 * Holds the LiveData of the retrieve password flow; the repository is public and lazy and reports
 * failures into errorData.
 */
package com.zenlemex.xcapp.module.login.retrievepwd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlemex.base_library.base.BaseViewModel
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.CheckYzmBean

/** Retrieve password: code sent, code checked (its id), password set, and the errors. */
class RetrievePwdVM : BaseViewModel() {
    val errorData = MutableLiveData<ApiException>()
    val yzmData = MutableLiveData<Int>()
    val checkYzmData = MutableLiveData<CheckYzmBean>()
    val retrievePwdData = MutableLiveData<Int>()
    /**
     * The repository is created on first access, by which time errorData already exists.
     */
    val repo by lazy { RetrievePwdRepo(viewModelScope, errorData) }
}
