/*
 * Body that sets a new password for user id.
 */
package com.zenlemex.xcapp.model.request

data class RetrievePwdRequestBody(val id: String, val password: String)
