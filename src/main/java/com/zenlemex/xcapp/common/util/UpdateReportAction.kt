package com.zenlemex.xcapp.common.util

import app.monitor.ReportError

/**
 * Ignores the String argument and always passes the stored model to onUpdate.
 */
class UpdateReportAction(val onUpdate: (ReportError) -> Unit, val model: ReportError) :
    (String) -> Unit {
    override fun invoke(it: String) {
        onUpdate(model)
    }
}
