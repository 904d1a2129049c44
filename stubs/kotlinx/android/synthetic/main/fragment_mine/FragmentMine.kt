// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_mine.
package kotlinx.android.synthetic.main.fragment_mine

import androidx.fragment.app.Fragment
import com.zenlemex.hbhzz.R

val Fragment.llUpgradeLayout: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.llUpgradeLayout)
