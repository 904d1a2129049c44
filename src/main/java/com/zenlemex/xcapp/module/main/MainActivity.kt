package com.zenlemex.xcapp.module.main

import android.os.Bundle
import com.zenlemex.base_library.base.BaseVmActivity
import com.zenlemex.hbhzz.R

/**
 * Hosts the main navigation graph (activity_main).
 */
class MainActivity : BaseVmActivity() {

    override fun getLayoutId() = R.layout.activity_main

    override fun init(savedInstanceState: Bundle?) {}
}
