/*
 * Loads the department tree with one call that needs only a token: getOrgDeptBody fetches the tree
 * and postDepartmentTree writes it into orgDeptData.
 */
package com.zenlemex.xcapp.module.main.contacts.organization

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.OrganizationRespBean
import kotlinx.coroutines.CoroutineScope

/** The organization tree call; a failure reaches [errorLiveData]. */
class OrganizationRepo(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) :
    BaseRepository(scope, errorLiveData) {

    fun getOrgDept(token: String, orgDeptData: MutableLiveData<List<OrganizationRespBean.DepartmentBean>>) =
        launch({ getOrgDeptBody(token) }, { postDepartmentTree(orgDeptData, it) })
}
