/*
 * Seven independent text LiveData that one screen binds. @JvmField makes each a plain public
 * field, so Java code and bindings read it directly without a getter.
 */
package com.zenlemex.xcapp.module.patrol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The water-quality station's seven texts: station, time, target grade, measured grade, main
 * pollutants, change on last year and change on last month.
 */
class WaterFunctionModel : ViewModel() {
    @JvmField val value1 = MutableLiveData<String>()
    @JvmField val value2 = MutableLiveData<String>()
    @JvmField val value3 = MutableLiveData<String>()
    @JvmField val value4 = MutableLiveData<String>()
    @JvmField val value5 = MutableLiveData<String>()
    @JvmField val value6 = MutableLiveData<String>()
    @JvmField val value7 = MutableLiveData<String>()
}
