package com.zenlemex.xcapp.model.request

import app.network.AddressConfig

/** Asks for the user's latest patrol record. */
class GetLatestDataRequestBody @JvmOverloads constructor(
    val userId: String = AddressConfig.getUserId(),
    val userName: String = AddressConfig.getUsername()
)
