/*
 * Keeps one Dialog built in create, whose window is pinned to the bottom edge at full width.
 * create must run first: until it does, context, contentView and dialog are null and every other
 * method silently does nothing. The setters look up fixed ids in contentView and skip when that
 * view is missing, and show copies cancelable onto the dialog just before showing it.
 */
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
 * A sheet sliding up from the bottom: [create] it with a style and a content layout, find the
 * choices in [contentView] (or set its message and buttons: ids message, button1, tvCancel), then
 * [show] it.
 */
class BottomDialog {
    @JvmField
    var context: Context? = null
    @JvmField
    var contentView: View? = null
    @JvmField
    var showNegativeButton = true
    @JvmField
    var cancelable = true
    private var dialog: Dialog? = null

    fun create(context: Context, styleRes: Int, layoutRes: Int): BottomDialog {
        this.context = context
        // Inflated without a parent, so the root's own layout params are dropped and the window's
        // setLayout below decides its size.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null)
        dialog = Dialog(context, styleRes).apply {
            setContentView(contentView!!)
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return this
    }

    fun setPositiveButton(text: String, listener: View.OnClickListener): BottomDialog {
        contentView?.findViewById<TextView>(R.id.button1)?.apply {
            this.text = text
            setOnClickListener(listener)
        }
        return this
    }

    fun setMessage(message: String): BottomDialog {
        contentView?.findViewById<TextView>(R.id.message)?.text = message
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
        // Read at show time, so cancelable may be changed at any point before show.
        dialog?.setCancelable(cancelable)
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
