/*
 * Supplies activity_login to BaseVmActivity and adds no setup of its own, since init is empty.
 */
package com.zenlemex.xcapp.module.login

import android.os.Bundle
import com.zenlemex.base_library.base.BaseVmActivity
import com.zenlemex.hbhzz.R

/**
 * Hosts the login navigation graph (activity_login).
 */
class LoginActivity : BaseVmActivity() {

    override fun getLayoutId() = R.layout.activity_login

    override fun init(savedInstanceState: Bundle?) {}
}
