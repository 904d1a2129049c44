/*
 * Body that registers the device's push token for a user.
 */
package com.zenlemex.xcapp.model.request

data class AppUserTokenRequestBody(
    val userId: String,
    val pushToken: String,
    val deviceId: String?,
    val packageName: String
)
