package com.zenlemex.base_library.util

import android.util.Log
import android.widget.Toast
import com.zenlemex.base_library.base.BaseApp

object LogUtil {
    @JvmStatic
    @JvmOverloads
    fun log(message: String?, tag: String? = null) {
        Log.d(tag ?: "LogUtil", message ?: "null")
    }

    @JvmStatic
    fun toast(message: String) = Toast.makeText(BaseApp.getContext(), message, Toast.LENGTH_SHORT).show()
}

fun String.log(tag: String? = null) = LogUtil.log(this, tag)
