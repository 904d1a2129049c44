/*
 * Body that checks a verify code sent to a mobile.
 */
package com.zenlemex.xcapp.model.request

data class CheckVerifyCodeRequestBody(val mobile: String, val code: String)
