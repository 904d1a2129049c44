/*
 * Shows a splash screen that animates its text. After two seconds, it opens either the main screen
 * or the login screen, based on a cached login flag, and then finishes itself. The timer
 * subscription is stored so that onDestroy can dispose it, which cancels the navigation if the
 * activity is destroyed first.
 */
package com.zenlemex.xcapp.module

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zenlemex.base_library.base.BaseVmActivity
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.module.login.LoginActivity
import com.zenlemex.xcapp.module.main.MainActivity
import common.data.local.cache.util.CacheUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SplashActivity : BaseVmActivity() {

    private var disposable: Disposable? = null
    override fun getLayoutId() = R.layout.activity_splash

    override fun init(savedInstanceState: Bundle?) {
        val tvSplash = findViewById<TextView>(com.zenlemex.xcapp.R.id.tvSplash)
        // The 1800 ms animation finishes before the 2000 ms timer fires.
        tvSplash.animate()
            .alpha(1f)
            .translationYBy(300f)
            .setDuration(1800)
            .start()
        // No scheduler is given, so the timer fires on RxJava's computation scheduler.
        disposable = Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe {
            startIntent()
        }
    }

    private fun startIntent() {
        // A missing key decodes as false, so a first launch goes to login.
        if (CacheUtil.mmkv.decodeBool("login", false)) { // 已经登录
            startActivity(Intent(this, MainActivity::class.java))
        } else { //未登录
            startActivity(Intent(this, LoginActivity::class.java))
        }
        super.finish()
    }

    override fun finish() {
        super.finish()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
