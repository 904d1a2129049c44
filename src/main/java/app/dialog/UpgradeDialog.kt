/*
 * Shows an upgrade prompt built from dialog_upgrade: init attaches the layout and finds its views,
 * callers set the message with setContent and the button action with setOnConfirm, and show()
 * widens the content to 80% of the display before displaying it. Back press and outside touches
 * cancel it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zenlemex.hbhzz.R

class UpgradeDialog(mContext: Context) : Dialog(mContext, R.style.AlertDialogStyle) {

    /**
     * Inflated without a parent; setContentView in init gives it the layout params that show()
     * later edits.
     */
    private val contentView: View = layoutInflater.inflate(R.layout.dialog_upgrade, null)
    private val closeButton: ImageView
    private val contentText: TextView
    @JvmField
    val upgradeButton: TextView

    init {
        setContentView(contentView)
        closeButton = contentView.findViewById(R.id.ivClose)
        closeButton.setOnClickListener(DialogCancelListener(this))
        contentText = contentView.findViewById(R.id.tvUpgradeContent)
        upgradeButton = contentView.findViewById(R.id.tvUpgrade)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun setContent(content: String) {
        contentText.text = content
    }

    /** The upgrade button runs [onClick] with its label, then closes the dialog. */
    fun setOnConfirm(onClick: (String) -> Unit) {
        upgradeButton.setOnClickListener(ConfirmClickListener(onClick, this))
    }

    override fun show() {
        val layoutParams = contentView.layoutParams
        val size = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getSize(size)
        // For example, a display 1080 px wide gives 864 px.
        layoutParams.width = (size.x * .8).toInt()
        contentView.layoutParams = layoutParams
        super.show()
    }
}
