/*
 * Handles taps on AMap markers by reading the model attached to the marker and navigating to the
 * matching screen through the owning InspectionFragment. The class of the attached object picks
 * both the destination and a label. Outfall, four-disorder and manual water quality models are
 * passed as a Serializable under "bean". Verification items instead open a web page by URL.
 */
package app.inspection.observer

import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.model.HzzQSlMatterListModel
import com.zenlemex.xcapp.model.HzzQsVerifyListModel
import com.zenlemex.xcapp.model.HzzWqStaCtrlListModel
import com.zenlemex.xcapp.model.WaterQualityRealModel
import com.zenlemex.xcapp.model.WrPdoBListModel
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment
import com.zenlemex.xcapp.common.config.ApiConfig
import app.click.navigateAction
import com.zenlemex.base_library.util.LogUtil

class MyMarkerClickListener(val fragment: InspectionFragment) :
    AMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker?): Boolean {

        // 解析marker数据
        val bean = marker!!.`object`

        // Each branch navigates only when fragment.nav() is non-null, but it still yields its
        // label either way. Online water quality models yield a label without navigating.
        val type = when (bean) {
            is WrPdoBListModel -> {
                // 排污口
                val bean = marker.`object` as WrPdoBListModel
                fragment.nav()?.apply {
                    val bundle = Bundle()
                    bundle.putSerializable("bean", bean)
                    navigateAction(R.id.action_mainFragment_to_outfallFragment, bundle)
                }
                "排污口"
            }
            is HzzQsVerifyListModel -> {
                // 添加四乱核查问题
                val bean = marker.`object` as HzzQsVerifyListModel
                fragment.nav()?.apply {
                    val bundle = Bundle()
                    // The item's id is appended as a query parameter to the edit route under the
                    // web base URL.
                    bundle.putString("loadUrl", ApiConfig.webBaseUrl + "#/qslhs/edit?from=xc&id=" + bean.id)
                    navigateAction(R.id.action_mainFragment_to_webFragment, bundle)
                }
                "添加四乱核查问题"
            }
            is HzzQSlMatterListModel -> {
                // 四乱问题
                val bean = marker.`object` as HzzQSlMatterListModel
                fragment.nav()?.apply {
                    val bundle = Bundle()
                    bundle.putSerializable("bean", bean)
                    navigateAction(R.id.action_mainFragment_to_fourDisordersFragment, bundle)
                }
                "四乱问题"
            }
            is WaterQualityRealModel -> {
                // 在线水质
                val bean = marker.`object` as WaterQualityRealModel
                "在线水质"
            }
            is HzzWqStaCtrlListModel -> {
                // 环保人工水质
                val bean = marker.`object` as HzzWqStaCtrlListModel
                fragment.nav()?.apply {
                    val bundle = Bundle()
                    bundle.putSerializable("bean", bean)
                    navigateAction(R.id.action_mainFragment_to_waterFunctionFragment, bundle)
                }
                "环保人工水质"
            }
            else -> ""
        }

        // Only an unrecognised object type gives an empty label and skips the toast.
        if (type.isNotEmpty()) {
            LogUtil.toast("marker --- >")
        }

        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        return false
    }
}
