package com.zenlemex.xcapp.model

import java.io.Serializable

/** A four-disorders matter as the server lists it. */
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
    val notes: String? = null
) : Serializable
