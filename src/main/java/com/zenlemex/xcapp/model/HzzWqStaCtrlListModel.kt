package com.zenlemex.xcapp.model

import java.io.Serializable

/** A water-function / manual water-quality station (at lgtd/lttd). */
class HzzWqStaCtrlListModel(
    val stlc: String? = null,
    val tm: String? = null,
    val wqtpText: String? = null,
    val wqTypeText: String? = null,
    val mespest: String? = null,
    val wqYoyText: String? = null,
    val wqChainText: String? = null,
    val type: String? = null,
    val lgtd: Double? = null,
    val lttd: Double? = null
) : Serializable
