/*
 * Zero-argument action that cancels the wrapped UpgradeDialog when invoked.
 */
package com.zenlemex.xcapp.common.util

import app.dialog.UpgradeDialog

class CancelDialogAction(val dialog: UpgradeDialog) : () -> Unit {
    override fun invoke() {
        dialog.cancel()
    }
}
