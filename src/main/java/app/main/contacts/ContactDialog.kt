/*
 * binding is declared above init, so it is already inflated when init assigns the inherited dialog
 * from binding.root. The dialog is therefore usable without attach; calling attach would replace
 * it with a dialog_confirm dialog.
 */
package app.main.contacts

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.databinding.DialogContactBinding

/** A person's card (layout dialog_contact); the caller fills it and sets the call button. */
class ContactDialog(context: Context) : ConfirmDialog() {
    val binding: DialogContactBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_contact, null, false)

    init {
        dialog = Dialog(context).apply { setContentView(binding.root) }
        binding.ivClose.setOnClickListener(DialogCancelClickListener(this))
    }
}
