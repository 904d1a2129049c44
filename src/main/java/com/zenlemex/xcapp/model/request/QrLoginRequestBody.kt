/*
 * Body of a QR-code login, carrying only the random value.
 */
package com.zenlemex.xcapp.model.request

data class QrLoginRequestBody(val random: String)
