package com.zenlemex.xcapp.module.personal

import androidx.lifecycle.viewModelScope
import com.zenlemex.base_library.base.BaseViewModel

class PersonalVM : BaseViewModel() {

    private val repo by lazy { PersonalRepo(viewModelScope, errorLiveData) }

}
