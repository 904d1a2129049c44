package com.zenlemex.xcapp.model

/** The answer of a verify-code check: the id of the code's user. */
data class CheckYzmBean(val id: String)
