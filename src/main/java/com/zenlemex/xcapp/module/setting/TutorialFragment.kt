/*
 * Shows a static tutorial screen. init hands off to initView, which sets the toolbar title and
 * back action and tints the status bar from the stored "color" preference. The view model and
 * observe hooks are empty, so the screen keeps no state.
 */
package com.zenlemex.xcapp.module.setting

import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import app.common.ext.initToolbar
import app.common.AppContext
import com.zenlemex.base_library.base.BaseVmFragment
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.databinding.FragmentTutorialBinding
import kotlinx.android.synthetic.main.fragment_tutorial.*

/**
 * 使用教程
 */
class TutorialFragment : BaseVmFragment<FragmentTutorialBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {

        return DataBindingConfig(R.layout.fragment_tutorial, null)
    }
    override fun getLayoutId(): Int? {
        return R.layout.fragment_tutorial
    }

    override fun initViewModel() {
    }

    override fun observe() {

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun initView() {
        // The click lambda ignores its argument, and when nav() yields null a back press does
        // nothing.
        toolbar.initToolbar(mContext, "使用教程") { _ ->
            nav()?.navigateUp()
        }
        AppContext.statusBar(this).apply {
            // Saved theme color, used only when unset or fully opaque; otherwise the primary color
            val context = mContext
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val primaryColor = context.resources.getColor(R.color.colorPrimary)
            val savedColor = preferences.getInt("color", primaryColor)
            // Example: a saved 0x80FF0000 has alpha 128, so the primary color is used, while
            // 0xFFFF0000 has alpha 255 and is kept. A missing key already yields primaryColor
            // through getInt's default.
            setColor(if (savedColor == 0 || Color.alpha(savedColor) == 255) savedColor else primaryColor)
            setLightMode(false)
        }
    }


}
