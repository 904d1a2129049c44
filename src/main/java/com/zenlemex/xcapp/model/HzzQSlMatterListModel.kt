package com.zenlemex.xcapp.model

import java.io.Serializable

/** A four-disorders matter (at lgtd/lttd). */
class HzzQSlMatterListModel(
    val id: String,
    val subName: String?,
    val adcdAnm: String?,
    val hhzB: String?,
    val hhzC: String?,
    val hhzD: String?,
    val isImportantNm: String?,
    val isCompleteNm: String?,
    val reportDate: String?,
    val finDate: String?,
    val notes: String?,
    val lgtd: Double?,
    val lttd: Double?
) : Serializable
