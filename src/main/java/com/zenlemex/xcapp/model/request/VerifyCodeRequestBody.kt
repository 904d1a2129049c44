/*
 * Body asking for a verify code to be sent to mobile.
 */
package com.zenlemex.xcapp.model.request

data class VerifyCodeRequestBody(val mobile: String)
