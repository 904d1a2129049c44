package com.zenlemex.base_library.callback.lifecycle

import android.content.Context
import com.zenlemex.base_library.base.BaseApp

/** The running application's context, for code that has none of its own. */
fun appContext(): Context = BaseApp.getContext()
