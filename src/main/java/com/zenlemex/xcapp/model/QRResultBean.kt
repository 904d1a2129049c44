package com.zenlemex.xcapp.model

/** A scanned login code: the address that confirms it. */
data class QRResultBean(val validateUrl: String?)
