/*
 * Shows the URI that started this activity, with its param1 and param2 query values, in tvParam.
 */
package com.zenlemex.xcapp.module.push

import android.os.Bundle
import com.zenlemex.base_library.base.BaseVmActivity
import com.zenlemex.hbhzz.R
import kotlinx.android.synthetic.main.activity_push.*

class PushActivity : BaseVmActivity() {

    override fun getLayoutId() = R.layout.activity_push

    override fun init(savedInstanceState: Bundle?) {
        // Without a data URI the text is left unchanged; an absent parameter appears as null.
        intent.data?.also { uri ->
            val data = uri.toString()
            val param1 = uri.getQueryParameter("param1")
            val param2 = uri.getQueryParameter("param2")
            tvParam.text = "${data} \n param1:${param1}, param2:${param2}"
        }
    }

}
