// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_about.
package kotlinx.android.synthetic.main.fragment_about

import androidx.fragment.app.Fragment
import com.zenlemex.hbhzz.R

val Fragment.toolbar: com.zenlemex.base_library.toolbar.CenterTitleToolbar
    get() = requireView().findViewById<com.zenlemex.base_library.toolbar.CenterTitleToolbar>(R.id.toolbar)
val Fragment.tvCopyRight: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvCopyRight)
val Fragment.ivAboutLogo: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.ivAboutLogo)
val Fragment.tvUserProtocol: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvUserProtocol)
val Fragment.tvPrivacy: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvPrivacy)
