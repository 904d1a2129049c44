/*
 * Holds the text the Mine and personal data layouts bind through data binding, plus a repository
 * that reports errors into the base view model's loadState.
 */
package com.zenlemex.xcapp.module.main.mine

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.zenlemex.base_library.base.BaseViewModel

/** The signed-in user's fields as the Mine and personal data layouts show them. */
class MineVM : BaseViewModel() {
    /**
     * Lazy, so the repository is built on first access and not when the view model is created.
     */
    val repo by lazy { MineRepo(viewModelScope, loadState) }

    // fragment_mine
    @JvmField
    val name = ObservableField<String>()
    @JvmField
    val info = ObservableField<String>()
    @JvmField
    val description = ObservableField<String>()

    // fragment_personal_data
    @JvmField
    val nameField = ObservableField<String>()
    @JvmField
    val addressField = ObservableField<String>()
    @JvmField
    val birthdayField = ObservableField<String>()
    @JvmField
    val phoneField = ObservableField<String>()
}
