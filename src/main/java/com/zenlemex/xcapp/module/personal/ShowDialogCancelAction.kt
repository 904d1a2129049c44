/*
 * A callback that only dismisses the given ConfirmDialog when invoked.
 */
package com.zenlemex.xcapp.module.personal

import app.main.contacts.ConfirmDialog

class ShowDialogCancelAction(private val dialog: ConfirmDialog): () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
