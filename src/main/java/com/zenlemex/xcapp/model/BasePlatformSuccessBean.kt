/*
 * A server answer carrying only whether the call succeeded.
 */
package com.zenlemex.xcapp.model

data class BasePlatformSuccessBean(val success: Boolean)
