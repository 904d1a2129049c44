/*
 * A confirm callback that dismisses the dialog, then clears tokenInfo in the fragment's
 * appViewModel.
 */
package com.zenlemex.xcapp.module.personal

import app.main.contacts.ConfirmDialog

class ShowDialogConfirmAction(private  val dialog: ConfirmDialog,private val fragment:PersonalDataFragment): () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.appViewModel.tokenInfo.value = null
    }

}
