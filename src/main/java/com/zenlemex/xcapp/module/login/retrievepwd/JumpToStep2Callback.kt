/*
 * Records each verification-code input update: whether entry is finished, the finished text, and
 * otherwise hides step 2's code error tip so retyping clears an earlier error.
 */
package com.zenlemex.xcapp.module.login.retrievepwd

import android.view.View
import android.widget.TextView
import com.zenlemex.hbhzz.R

internal class JumpToStep2Callback(private val fragment: RetrievePwdFragment) :
    (String, Boolean) -> Unit {
    override fun invoke(text: String, isEnd: Boolean) {
        fragment.mEnterVerifyCodeFinished = isEnd
        if (isEnd) {
            fragment.mEnterVerifyCode = text
        } else {
            fragment.viewStep2.findViewById<TextView>(R.id.tvCodeErrorTip).visibility = View.GONE
        }
    }
}
