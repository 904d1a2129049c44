package com.zenlemex.xcapp.model

/**
 * The OAuth token answer of /oauth/token.
 */
data class TokenInfo(
    val access_token: String?,
    val token_type: String?,
    val refresh_token: String?,
    val expires_in: Long?,
    val scope: String?
)
