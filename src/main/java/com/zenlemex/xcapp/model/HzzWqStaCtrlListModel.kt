package com.zenlemex.xcapp.model

import java.io.Serializable

/** A water-function / manual water-quality station (at lgtd/lttd). */
class HzzWqStaCtrlListModel(
    val stlc: String?,
    val tm: String?,
    val wqtpText: String?,
    val wqTypeText: String?,
    val mespest: String?,
    val wqYoyText: String?,
    val wqChainText: String?,
    val type: String?,
    val lgtd: Double?,
    val lttd: Double?
) : Serializable
