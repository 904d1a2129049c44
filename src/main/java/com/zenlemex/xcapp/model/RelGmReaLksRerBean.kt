package com.zenlemex.xcapp.model

/** A river/lake relation of the server's lists (by user, organisation or staff). */
class RelGmReaLksRerBean(val gmType: String?, val subType: String?, val subCode: String?, val subName: String?)
