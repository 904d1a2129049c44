/*
 * Builds its view from dialog_tip in init and gives both buttons an empty action straight away, so
 * they work before the caller sets its own. Each setter then replaces that button's listener,
 * because Android keeps one click listener per view.
 */
package app.inspection.observer

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.zenlemex.hbhzz.R

/** Yes/no tip (layout dialog_tip): both buttons close it; cancel clicks within a second run their action once. */
class TipDialog(context: Context) : Dialog(context) {
    @JvmField
    var lastClickTime = 0L

    init {
        setContentView(R.layout.dialog_tip)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setOnConfirmClickListener {}
        setOnCancelClickListener {}
    }

    fun setContent(content: String) {
        findViewById<TextView>(R.id.tvDialogContent).text = content
    }

    fun setOnConfirmClickListener(onClick: () -> Unit) {
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(ActionDialogClickListener(onClick, this))
    }

    fun setOnCancelClickListener(onClick: () -> Unit) {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(DebouncedClickListener(this, onClick))
    }
}
