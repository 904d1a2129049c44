/*
 * Marks a finished send by posting the fixed value 1.
 */
package com.zenlemex.xcapp.module.login.phone

import androidx.lifecycle.MutableLiveData

fun sendYzmPost(yzmData: MutableLiveData<Int>) {
    yzmData.postValue(1)
}
