/*
 * Posts only the department tree of an organization response to LiveData, usable from a background
 * thread.
 */
package com.zenlemex.xcapp.module.main.contacts

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.OrganizationRespBean

suspend fun postOrgDept(
    bean: OrganizationRespBean,
    contactData: MutableLiveData<List<OrganizationRespBean.DepartmentBean>>
) {
    contactData.postValue(bean.departmentTree)
}
