package com.zenlemex.xcapp.model

/** A matter already dealt with (at lgtd/lttd). */
class DealtWithListModel(val id: String?, val lgtd: Double?, val lttd: Double?)
