/*
 * Holds the register form's bound input text and the visibility state of the password eyes.
 */
package com.zenlemex.xcapp.module.register

import androidx.databinding.ObservableField
import com.zenlemex.base_library.base.BaseViewModel

/** The register form (fragment_register): three inputs and the two password eyes. */
class RegisterVM : BaseViewModel() {
    /**
     * The inputs start as empty strings, so the bound fields never begin null.
     */
    @JvmField
    val firstText = ObservableField("")
    @JvmField
    val secondText = ObservableField("")
    @JvmField
    val thirdText = ObservableField("")
    @JvmField
    val firstVisible = ObservableField(false)
    @JvmField
    val secondVisible = ObservableField(false)
}
