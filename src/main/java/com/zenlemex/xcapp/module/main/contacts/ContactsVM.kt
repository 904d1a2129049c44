/*
 * Holds the contacts tab's LiveData and a ContactsRepo built on viewModelScope, whose failures
 * arrive in errorData.
 */
package com.zenlemex.xcapp.module.main.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.media.AuthSession
import com.zenlemex.base_library.base.BaseViewModel
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.ContactBean
import com.zenlemex.xcapp.model.OrganizationRespBean
import com.zenlemex.xcapp.model.request.OrgDeptRequestBody

/** The contacts tab: departments of one level, or the people of one department. */
class ContactsVM(val savedStateHandle: SavedStateHandle) : BaseViewModel() {
    val deptData = MutableLiveData<List<OrganizationRespBean.DepartmentBean>>()
    /**
     * Filled only when repo.getContacts is called with this LiveData; this view model has no
     * wrapper for that call.
     */
    val contactData = MutableLiveData<List<ContactBean>>()
    val errorData = MutableLiveData<ApiException>()
    /**
     * Declared after errorData because initializers run in order and the repository needs that
     * field already set.
     */
    val repo = ContactsRepo(viewModelScope, errorData)

    /** Loads the departments under [body]'s org ids into [deptData] (first load and pull to refresh). */
    fun getOrgDept(body: OrgDeptRequestBody) {
        AuthSession.token?.let { repo.getOrgDept(it, body, deptData) }
    }
}
