/*
 * Observable visible, max and progress values for binding; @JvmField exposes them as plain fields,
 * starting hidden at 0 of 100.
 */
package com.zenlemex.xcapp.module.details

import androidx.databinding.ObservableField
import com.zenlemex.base_library.base.BaseViewModel

/** The detail page's loading bar, driven by its chrome client. */
class DetailVM : BaseViewModel() {
    @JvmField
    val visible = ObservableField(false)
    @JvmField
    val max = ObservableField(100)
    @JvmField
    val progress = ObservableField(0)
}
