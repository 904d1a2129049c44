package com.zenlemex.xcapp.module.personal

import com.zenlemex.common.dialog.view.AppDialog

class ShowDialogConfirmAction(private  val dialog: AppDialog,private val fragment:PersonalDataFragment): () -> Unit {
    /**
     * Dismisses the dialog first, then clears the app view model's e.
     */
    override fun invoke() {
        dialog.dismiss()
        fragment.getAppViewModel().tokenInfo.value = null
    }

}
