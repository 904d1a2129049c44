package com.zenlemex.jsbridge

/**
 * 巡查任务：定位、巡查id、导航、问题数量
 */
interface XcrwJsBridge {
    fun getCurLatLng()
    fun getCurXcId(): String
    fun navToGuideMap(locationJson: String)
    fun refreshXcwtCount()
}
