/*
 * Backs the login form with ObservableFields that data binding reads and writes, and builds its
 * repository on first use.
 */
package com.zenlemex.xcapp.module.login

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlemex.base_library.base.BaseViewModel
import com.zenlemex.base_library.http.ApiException

/** The login form (two-way bound in fragment_login) and its repository. */
class LoginVM : BaseViewModel() {
    @JvmField
    val username = ObservableField("")
    @JvmField
    val password = ObservableField("")
    @JvmField
    val passwordVisible = ObservableField(false)
    @JvmField
    val errorLiveData = MutableLiveData<ApiException>()
    /**
     * The repository exists only after loginRepo.value is first read, and it shares errorLiveData
     * with this view model.
     */
    @JvmField
    val loginRepo: Lazy<LoginRepo> = lazy { LoginRepo(viewModelScope, errorLiveData) }
}
