/*
 * The shape of the department-people answer; records may be null, which ContactBean.fromRecords
 * treats as empty.
 */
package com.zenlemex.xcapp.model

/**
 * The people of a department (queryUserList4Base): {userList: {records: [...]}}.
 */
data class ContactsRespBean(val userList: UserList) {
    data class UserList(val records: List<Record>?)

    data class Record(
        val NAME: String?,
        val USER_NAME: String?,
        val MOBILE: String?,
        val DEPT_NAME: String?,
        val JOB_NAME: String?
    )
}
