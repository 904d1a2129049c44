package com.zenlemex.xcapp.model

/** A recorded or shot file sent back to the page, with the index the page asked under. */
class MediaJsBean(val path: String, val index: String)
