package com.zenlemex.xcapp.model.request

/** The people of one department: its type (lower case) and id. */
data class PersonRequestBody(val type: String, val id: String)
