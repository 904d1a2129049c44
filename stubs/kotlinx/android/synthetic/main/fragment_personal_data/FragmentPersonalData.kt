// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_personal_data.
package kotlinx.android.synthetic.main.fragment_personal_data

import androidx.fragment.app.Fragment
import com.zenlemex.hbhzz.R

val Fragment.toolbar: com.zenlemex.base_library.toolbar.CenterTitleToolbar
    get() = requireView().findViewById<com.zenlemex.base_library.toolbar.CenterTitleToolbar>(R.id.toolbar)
