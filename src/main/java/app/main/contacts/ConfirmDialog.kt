/*
 * attach builds the Dialog and must come before any setter or show: dialog is lateinit, and
 * reading it earlier throws UninitializedPropertyAccessException. Both buttons start with
 * DialogCancelClickListener, and setPositiveButton and setNegativeButton replace it with
 * DialogConfirmClickListener holding the caller's action.
 */
package app.main.contacts

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.zenlemex.hbhzz.R

/** Confirm dialog (layout dialog_confirm): made first, then attached to a context. */
open class ConfirmDialog {
    /**
     * Protected so that subclasses such as ContactDialog can assign their own dialog instead of
     * calling attach.
     */
    protected lateinit var dialog: Dialog

    fun attach(context: Context): ConfirmDialog {
        dialog = Dialog(context).apply { setContentView(R.layout.dialog_confirm) }
        text(R.id.tvNegative).setOnClickListener(DialogCancelClickListener(this))
        text(R.id.tvPositive).setOnClickListener(DialogCancelClickListener(this))
        return this
    }

    /**
     * Looks the view up again on every call; no view is cached.
     */
    private fun text(id: Int) = dialog.findViewById<TextView>(id)

    fun setTitle(title: String) {
        text(R.id.tvTitle).apply { text = title; visibility = View.VISIBLE }
    }

    fun setContent(content: String) {
        text(R.id.tvContent).text = content
    }

    fun setPositiveButton(label: String, onClick: () -> Unit) {
        text(R.id.tvPositive).apply { text = label; setOnClickListener(DialogConfirmClickListener(onClick, this@ConfirmDialog)) }
    }

    fun setNegativeButton(label: String, onClick: () -> Unit) {
        text(R.id.tvNegative).apply { text = label; setOnClickListener(DialogConfirmClickListener(onClick, this@ConfirmDialog)) }
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    fun cancel() = dialog.cancel()
}
