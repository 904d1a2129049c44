package app.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import com.zenlemex.hbhzz.R

/**
 * A bottom sheet over a layout that has a message (id message, optional) and two buttons (button1
 * positive, button2 negative).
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

    fun init(context: Context, style: Int, layout: Int): BottomDialog {
        this.context = context
        contentView = LayoutInflater.from(context).inflate(layout, null)
        dialog = Dialog(context, style).apply {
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

    fun show() {
        dialog?.setCancelable(cancelable)
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
