/*
 * Shows the inspection settings screen, whose toolbar back action navigates up and whose offline
 * map row opens the map library's offline map activity.
 */
package com.zenlemex.xcapp.module.setting

import android.content.Intent
import android.os.Bundle

import com.amap.api.maps.offlinemap.OfflineMapActivity
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.common.clickNoRepeat
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.databinding.FragmentInspectionSettingBinding

import app.common.ext.initToolbar

import kotlinx.android.synthetic.main.fragment_inspection_setting.*

/***
 * 巡检设置 页面
 */
class InspectionSettingFragment : BaseFragment<FragmentInspectionSettingBinding>() {

   override fun getDataBindingConfig(): DataBindingConfig? {
       return DataBindingConfig(R.layout.fragment_inspection_setting, null)
   }

    override fun getLayoutId(): Int = R.layout.fragment_inspection_setting

    // Titles the toolbar; if nav() returns null, the back action does nothing.
    override fun init(savedInstanceState: Bundle?) {

        toolbar.initToolbar(mContext, "巡检设置") {
            nav()?.navigateUp()
        }
    }


     // Repeats the toolbar setup from init with the same title and back action.
     override fun initView() {
         toolbar.initToolbar(mContext, "巡检设置") {
              nav()?.navigateUp()
          }

    }

     override fun observe() {
    }

     override fun onClick() {
         clickNoRepeat(clOffLineMap) {
       // Only clOffLineMap is passed above, so this branch is the only one reached.
       when(it.id){
           R.id.clOffLineMap -> {
              // Uses the host activity as the context.
              startActivity(Intent(mActivity,OfflineMapActivity::class.java))
           }
       }
        }
    }

     override fun initViewModel() {
    }

}
