/*
 * Styles an AppCompat toolbar with a title and a white back arrow, and returns the same toolbar so
 * calls can chain.
 */
package app.common.ext

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.navigation.CloseClickListener

/** Sets the title and a back arrow whose click calls [nav] with this toolbar. */
fun Toolbar.initToolbar(context: Context, title: String?, nav: (Toolbar) -> Unit): Toolbar {
    this.title = title
    // mutate gives this toolbar its own drawable state, so the white tint does not spread to other
    // users of the shared back arrow.
    navigationIcon = ContextCompat.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material)?.mutate()
        ?.apply { setTint(ContextCompat.getColor(context, android.R.color.white)) }
    setNavigationOnClickListener(CloseClickListener(nav, this))
    return this
}
