package com.zenlemex.xcapp.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenlemex.hbhzz.R

/**
 * A sheet of choices sliding up from the bottom: [create] it with a style and a content layout,
 * find the choices in [contentView], then [show] it.
 */
class BottomDialog {
    private var dialog: Dialog? = null
    var contentView: View? = null
        private set

    fun create(context: Context, styleRes: Int, layoutRes: Int): BottomDialog {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null)
        dialog = Dialog(context, styleRes).apply {
            setContentView(contentView!!)
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return this
    }

    /** The cancel line of the content (id tvCancel): [text] if not empty, and [onClick]. */
    fun setCancelButton(text: String, onClick: () -> Unit) {
        contentView?.findViewById<TextView>(R.id.tvCancel)?.apply {
            if (text.isNotEmpty()) this.text = text
            setOnClickListener { onClick() }
        }
    }

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
