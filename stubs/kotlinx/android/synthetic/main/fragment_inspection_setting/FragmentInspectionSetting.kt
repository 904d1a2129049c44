// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_inspection_setting.
package kotlinx.android.synthetic.main.fragment_inspection_setting

import androidx.fragment.app.Fragment
import com.zenlemex.hbhzz.R

val Fragment.toolbar: com.zenlemex.base_library.toolbar.CenterTitleToolbar
    get() = requireView().findViewById<com.zenlemex.base_library.toolbar.CenterTitleToolbar>(R.id.toolbar)
val Fragment.clOffLineMap: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.clOffLineMap)
