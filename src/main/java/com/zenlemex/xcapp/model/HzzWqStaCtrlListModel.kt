package com.zenlemex.xcapp.model

import java.io.Serializable

/** A water-quality station (water function zone or manual sampling) with its grades. */
class HzzWqStaCtrlListModel(
    val stlc: String? = null,
    val tm: String? = null,
    val wqtpText: String? = null,
    val wqTypeText: String? = null,
    val mespest: String? = null,
    val wqYoyText: String? = null,
    val wqChainText: String? = null,
    val type: String? = null
) : Serializable
