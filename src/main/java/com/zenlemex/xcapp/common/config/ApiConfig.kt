package com.zenlemex.xcapp.common.config

/**
 * The default server addresses; the stored ones (AddressConfig, edited in ConstantFragment) take
 * their place.
 */
object ApiConfig {
    const val serverUrl = "http://service.example:56101"
    const val baseAddress = serverUrl
    const val loginAddress = serverUrl
    const val defaultPushAddress = serverUrl
    const val homeAddress = serverUrl

    /** The Retrofit base: calls without a full address go to the stored base address. */
    val apiBaseUrl: String
        get() = app.network.AddressConfig.baseUrl()

    /** The privacy policy and the user agreement (About), served by the back end. */
    val privacyUrl: String
        get() = app.network.AddressConfig.baseUrl() + "/app/privacy.html"
    val userProtocolUrl: String
        get() = app.network.AddressConfig.baseUrl() + "/app/userProtocol.html"
}
