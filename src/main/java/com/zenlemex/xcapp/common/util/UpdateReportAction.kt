/*
 * String callback that ignores its argument and hands the stored CheckSoftModel to onUpdate.
 */
package com.zenlemex.xcapp.common.util

import app.monitor.CheckSoftModel

class UpdateReportAction(val onUpdate: (CheckSoftModel) -> Unit, val model: CheckSoftModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        onUpdate(model)
    }
}
