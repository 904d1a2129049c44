/*
 * A contact row with its letter key, built from the server's user records.
 */
package com.zenlemex.xcapp.model

/**
 * A person of the contacts list; [index] is the letter key the list is sorted by (the login name).
 */
data class ContactBean(
    val name: String?,
    val mobile: String?,
    val deptName: String?,
    val jobName: String?,
    val index: String
) {
    companion object {
        /**
         * Lets Java call fromRecords statically; a null list gives an empty one, and a missing
         * USER_NAME gives an empty key.
         */
        @JvmStatic
        fun fromRecords(records: List<ContactsRespBean.Record>?): MutableList<ContactBean> =
            records.orEmpty().map { ContactBean(it.NAME, it.MOBILE, it.DEPT_NAME, it.JOB_NAME, it.USER_NAME ?: "") }
                .toMutableList()
    }
}
