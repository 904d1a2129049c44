/*
 * Supplies a generic DiffUtil callback that decides item identity by equals alone.
 */
package com.zenlemex.xcapp.common.ext

import androidx.recyclerview.widget.DiffUtil

fun <T : Any> getDefaultDiff(): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    // Equal items are never redrawn as changed.
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = true
}
