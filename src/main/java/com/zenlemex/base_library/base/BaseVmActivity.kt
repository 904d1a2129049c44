package com.zenlemex.base_library.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base: sets the layout of [getLayoutId], then calls [init].
 */
abstract class BaseVmActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun init(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        init(savedInstanceState)
    }
}
