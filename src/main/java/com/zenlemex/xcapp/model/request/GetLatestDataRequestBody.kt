package com.zenlemex.xcapp.model.request

/** Asks for the signed-in user's latest patrol record. */
class GetLatestDataRequestBody(val userId: String? = null, val status: String? = null)
