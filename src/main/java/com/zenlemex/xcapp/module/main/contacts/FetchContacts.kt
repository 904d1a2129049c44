/*
 * Loads the user list from the base-info endpoint with a bearer token, turns its records into
 * contact beans and returns them sorted by LetterComparator.
 */
package com.zenlemex.xcapp.module.main.contacts

import app.network.AddressConfig
import com.zenlemex.xcapp.model.ContactBean
import com.zenlemex.xcapp.model.ContactsRespBean
import com.zenlemex.xcapp.model.request.PersonRequestBody
import app.network.ApiService
import app.network.RetrofitManager
import app.main.contacts.LetterComparator
import java.util.Collections

suspend fun fetchContacts(token: String, body:PersonRequestBody): List<ContactBean> {
    val service = RetrofitManager.getService(ApiService::class.java)
    val authorization = "Bearer $token"
    val host = AddressConfig.baseUrl()
    // The full URL is built from AddressConfig's base URL each call, so requests follow whatever
    // host it reports at that moment.
    val url = host + "/rs/baseInfo/user/queryUserList4Base"
    val bean = service.queryUserList(authorization, body, url).data as ContactsRespBean
    val contacts = ContactBean.fromRecords(bean.userList.records)
    Collections.sort(contacts, LetterComparator())
    return contacts
}
