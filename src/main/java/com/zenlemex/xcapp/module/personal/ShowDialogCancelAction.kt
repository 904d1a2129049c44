package com.zenlemex.xcapp.module.personal

import com.zenlemex.common.dialog.view.AppDialog

/**
 * Only dismisses the dialog and leaves app view model state unchanged.
 */
class ShowDialogCancelAction(private val dialog: AppDialog): () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
