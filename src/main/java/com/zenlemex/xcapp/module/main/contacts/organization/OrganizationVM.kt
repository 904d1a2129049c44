/*
 * Keeps the tree in orgDeptData and holds the repository inside a LiveData built at construction.
 */
package com.zenlemex.xcapp.module.main.contacts.organization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlemex.base_library.base.BaseViewModel
import com.zenlemex.xcapp.model.OrganizationRespBean

/** The organization screen: its repository and the department tree it loads. */
class OrganizationVM : BaseViewModel() {
    val orgDeptData = MutableLiveData<List<OrganizationRespBean.DepartmentBean>>()
    /**
     * Failures go to BaseViewModel's loadState, not to a field of this class.
     */
    val repoLiveData = MutableLiveData(OrganizationRepo(viewModelScope, loadState))
}
