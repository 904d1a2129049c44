package com.zenlemex.xcapp.model

import java.io.Serializable

/** A four-disorders item to verify (at lgtd/lttd); it opens a web page by id. */
class HzzQsVerifyListModel(val id: String?, val lgtd: Double?, val lttd: Double?) : Serializable
