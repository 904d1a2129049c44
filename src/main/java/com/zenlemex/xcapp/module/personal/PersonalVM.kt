/*
 * Holds a lazily created PersonalRepo that shares this view model's coroutine scope and load
 * state.
 */
package com.zenlemex.xcapp.module.personal

import androidx.lifecycle.viewModelScope
import app.personal.repo.PersonalRepo
import com.zenlemex.base_library.base.BaseViewModel

class PersonalVM : BaseViewModel() {

    private val repo by lazy { PersonalRepo(viewModelScope, loadState) }

}
