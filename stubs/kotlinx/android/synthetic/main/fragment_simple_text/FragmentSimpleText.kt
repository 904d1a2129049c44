// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_simple_text.
package kotlinx.android.synthetic.main.fragment_simple_text

import androidx.fragment.app.Fragment
import com.zenlemex.hbhzz.R

val Fragment.toolbar: com.zenlemex.base_library.toolbar.CenterTitleToolbar
    get() = requireView().findViewById<com.zenlemex.base_library.toolbar.CenterTitleToolbar>(R.id.toolbar)
val Fragment.tvContent: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvContent)
