/*
 * The user answer, nested as obj.userInfo; every level may be null, so callers must check each
 * one.
 */
package com.zenlemex.xcapp.model

/**
 * The user that the server answers for a token (queryByToken).
 */
data class UserBean(val obj: Obj?) {
    data class Obj(val userInfo: UserInfo?)

    data class UserInfo(
        val ID: String?,
        val USER_NAME: String?,
        val NAME: String?,
        val MOBILE: String?,
        val ORG_IDS: String?,
        val ORG_NAMES: String?,
        val TYPE: String?
    )
}
