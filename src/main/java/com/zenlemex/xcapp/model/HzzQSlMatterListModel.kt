package com.zenlemex.xcapp.model

import java.io.Serializable

/** A four-disorders matter (at lgtd/lttd). */
class HzzQSlMatterListModel(
    val id: String,
    val subName: String? = null,
    val adcdAnm: String? = null,
    val hhzB: String? = null,
    val hhzC: String? = null,
    val hhzD: String? = null,
    val isImportantNm: String? = null,
    val isCompleteNm: String? = null,
    val reportDate: String? = null,
    val finDate: String? = null,
    val notes: String? = null,
    val lgtd: Double? = null,
    val lttd: Double? = null
) : Serializable
