/*
 * Holds one LiveData that stays empty until set; @JvmField exposes it as a plain field with no
 * getter.
 */
package com.zenlemex.xcapp.module.inforeport.entourage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlemex.xcapp.model.EntourageBean

/** The companion being edited (its name and unit are bound both ways). */
class EntourageVM : ViewModel() {
    @JvmField val entourage = MutableLiveData<EntourageBean>()
}
