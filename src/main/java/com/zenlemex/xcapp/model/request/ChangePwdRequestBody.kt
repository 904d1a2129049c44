/*
 * Body for changing a user's password from the current one.
 */
package com.zenlemex.xcapp.model.request

data class ChangePwdRequestBody(val uid: String, val originalPwd: String, val newPwd: String)
