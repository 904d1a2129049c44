package com.zenlemex.xcapp.module.setting

import android.os.Bundle
import app.common.ext.initToolbar
import com.zenlemex.base_library.base.BaseVmFragment
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.common.clickNoRepeat
import app.click.navigateAction
import com.zenlemex.xcapp.R
import com.zenlemex.xcapp.common.config.ApiConfig
import com.zenlemex.xcapp.databinding.FragmentAboutBinding
import app.setting.listeners.AboutClickListener
import kotlinx.android.synthetic.main.fragment_about.*

class AboutFragment : BaseVmFragment<FragmentAboutBinding>() {

    // @JvmField exposes these as plain public fields without accessors, and this fragment is
    // handed to AboutClickListener in onClick.
    @JvmField
    var lastClickTime: Long = 0
    @JvmField
    var clickCount: Int = 0

    // Uses the same layout resource as getLayoutId, so the two must change together.
    override fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(R.layout.fragment_about, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_about
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun initView() {
        // The back action goes up through nav(), and nothing happens when nav() returns null.
        toolbar.initToolbar(mContext, "关于") {
            nav()?.navigateUp()
        }

        tvCopyRight.text = "当前版本：v1.5.8\nCopyright © 2011-2021 Example Co. All rights reserved."
    }

    override fun initViewModel() {

    }

    override fun onClick() {
        ivAboutLogo.setOnClickListener(AboutClickListener(this))

        // One handler serves both links and branches on the clicked view's id, so any other id
        // falls to the empty else branch.
        clickNoRepeat(tvUserProtocol, tvPrivacy) {
            when (it.id) {
                R.id.tvPrivacy -> {
                    nav()?.let {
                        // The destination receives the page URL to load plus a white status bar
                        // with light styling.
                        val bundle = Bundle().apply {
                            putString("loadUrl", ApiConfig.privacyUrl)
                            putString("statusBarColor", "#ffffff")
                            putBoolean("statusBarLight", true)
                        }
                        it.navigateAction(R.id.action_aboutFragment_to_webFragment, bundle)
                    }
                }
                R.id.tvUserProtocol -> {
                    nav()?.let {
                        val bundle = Bundle().apply {
                            putString("loadUrl", ApiConfig.userProtocolUrl)
                            putString("statusBarColor", "#ffffff")
                            putBoolean("statusBarLight", true)
                        }
                        it.navigateAction(R.id.action_aboutFragment_to_webFragment, bundle)
                    }
                }
                else -> {
                }
            }
        }

    }

    override fun observe() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
