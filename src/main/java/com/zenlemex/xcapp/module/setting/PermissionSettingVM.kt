/*
 * A view model with no state of its own beyond BaseViewModel.
 */
package com.zenlemex.xcapp.module.setting

import com.zenlemex.base_library.base.BaseViewModel

class PermissionSettingVM : BaseViewModel()
