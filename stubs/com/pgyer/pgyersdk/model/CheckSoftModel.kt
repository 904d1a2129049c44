// Stand-in for the monitoring vendor's update-check answer model, under the name the app calls: it is
// the model that the monitoring code's own update check (HttpRequest2.checkUpdate) fills.
package com.pgyer.pgyersdk.model

typealias CheckSoftModel = app.monitor.ReportError
