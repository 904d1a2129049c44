/*
 * Makes two contacts calls; each runs a fetch extension through launch, and a post extension
 * writes the result into the caller's LiveData.
 */
package com.zenlemex.xcapp.module.main.contacts

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.ContactBean
import com.zenlemex.xcapp.model.OrganizationRespBean
import com.zenlemex.xcapp.model.request.OrgDeptRequestBody
import com.zenlemex.xcapp.model.request.PersonRequestBody
import kotlinx.coroutines.CoroutineScope

/** The contacts calls; a failure reaches [errorLiveData]. */
class ContactsRepo(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) :
    BaseRepository(scope, errorLiveData) {

    /**
     * Posts the departments under the org ids in body into deptData.
     */
    fun getOrgDept(token: String, body: OrgDeptRequestBody, deptData: MutableLiveData<List<OrganizationRespBean.DepartmentBean>>) =
        launch({ fetchOrgDept(token, body) }, { postOrgDept(it, deptData) })

    /**
     * Posts the people matching body into contactData.
     */
    fun getContacts(token: String, body: PersonRequestBody, contactData: MutableLiveData<List<ContactBean>>) =
        launch({ fetchContacts(token, body) }, { postContacts(it, contactData) })
}
