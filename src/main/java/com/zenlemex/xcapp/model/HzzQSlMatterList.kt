/*
 * Holds one page of records along with total, page size, current-page and page-count fields.
 */
package com.zenlemex.xcapp.model

data class HzzQSlMatterList<T>(
    val records: List<T>?,
    val total: Int,
    val size: Int,
    val current: Int,
    val orders: List<Any>,
    val searchCount: Boolean,
    val pages: Int
)
