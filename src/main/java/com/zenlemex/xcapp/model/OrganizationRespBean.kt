/*
 * The server's department list; each DepartmentBean is Serializable, so it can go into a Bundle or
 * Intent with its children.
 */
package com.zenlemex.xcapp.model

import java.io.Serializable

/**
 * Departments as the server answers them; [DepartmentBean.childsNode] holds the next level when the
 * answer is a tree.
 */
data class OrganizationRespBean(val departmentTree: List<DepartmentBean>) {
    data class DepartmentBean(
        val id: String,
        val name: String,
        val type: String,
        val childsNode: List<DepartmentBean>?
    ) : Serializable
}
