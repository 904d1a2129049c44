package app.common.ext

import androidx.fragment.app.Fragment
import app.common.AppContext

/** Shows [msg] as a short toast. */
fun Fragment.showToast(msg: String?) = AppContext.showToast(msg)
