/*
 * Hands a contact list to LiveData through postValue, usable off the main thread.
 */
package com.zenlemex.xcapp.module.main.contacts

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.ContactBean

suspend fun postContacts(cs: List<ContactBean>, contactData: MutableLiveData<List<ContactBean>>) {
    contactData.postValue(cs)
}
