/*
 * Hands a fetched organization's department tree to LiveData observers.
 */
package com.zenlemex.xcapp.module.main.contacts.organization

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.OrganizationRespBean

fun postDepartmentTree(
    contactData: MutableLiveData<List<OrganizationRespBean.DepartmentBean>>,
    bean: OrganizationRespBean
) {
    // postValue works off the main thread; observers receive the tree later on the main thread.
    contactData.postValue(bean.departmentTree)
}
