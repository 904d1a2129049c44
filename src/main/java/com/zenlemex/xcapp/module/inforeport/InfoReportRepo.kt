package com.zenlemex.xcapp.module.inforeport

/** The info report's repository, under the name its pieces use. */
typealias InfoReportRepo = app.video.InfoReportRepository
