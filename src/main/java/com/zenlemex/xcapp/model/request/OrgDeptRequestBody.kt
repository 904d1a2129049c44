package com.zenlemex.xcapp.model.request

/** Departments under [orgIds] (comma-separated); none: the whole organization. */
data class OrgDeptRequestBody @JvmOverloads constructor(val orgIds: String? = null)
