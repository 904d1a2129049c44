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
    const val platformAddress = serverUrl
    const val projectServerAddress = serverUrl
    const val fileAddress = serverUrl

    /** The web pages' base address (under the stored base address). */
    val webBaseUrl: String
        get() = app.network.AddressConfig.baseUrl() + "/web/"
    const val homeAddress = serverUrl

    /** The Retrofit base: calls without a full address go to the stored base address. */
    val apiBaseUrl: String
        get() = app.network.AddressConfig.baseUrl()

    /** The user agreement shown on first start (served by the back end). */
    val protocolUrl: String
        get() = app.network.AddressConfig.baseUrl() + "/app/protocol.html"
    /** The privacy policy and the user agreement (About), served by the back end. */
    val privacyUrl: String
        get() = app.network.AddressConfig.baseUrl() + "/app/privacy.html"
    val userProtocolUrl: String
        get() = app.network.AddressConfig.baseUrl() + "/app/userProtocol.html"
}
