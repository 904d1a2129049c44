/*
 * Base for data-binding fragments that gives access to app-wide view models and colors the status
 * bar from a color saved in the default preferences. appViewModel comes from AppContext and
 * eventViewModel from the app-level provider, each fetched lazily on first use.
 */
package com.zenlemex.xcapp.base

import android.graphics.Color
import android.preference.PreferenceManager
import androidx.databinding.ViewDataBinding
import com.zenlemex.base_library.base.BaseVmFragment
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.module.app.AppViewModel
import com.zenlemex.xcapp.module.app.EventViewModel
import app.common.AppContext

abstract class BaseFragment<DB : ViewDataBinding> : BaseVmFragment<DB>() {
    // 共享的全局api
    val appViewModel: AppViewModel by lazy { AppContext.getAppViewModel() }
    val eventViewModel: EventViewModel by lazy {
        BaseVMApp.instance.getAppViewModelProvider().get(EventViewModel::class.java)
    }


    /**
     * 设置通知色和字体色
     */
  override  fun setStatusColor() {
        val statusBar = AppContext.statusBar(this)
        val context = mContext
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor = context.resources.getColor(R.color.colorPrimary)
        // With no "color" entry, savedColor equals colorPrimary, so the check below ends on that
        // same color either way.
        val savedColor = preferences.getInt("color", defaultColor)
        // 保存的颜色为0或完全不透明时使用，否则使用主题色
        statusBar.setColor(if (savedColor == 0 || Color.alpha(savedColor) == 255) savedColor else defaultColor)
        statusBar.setLightMode(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
