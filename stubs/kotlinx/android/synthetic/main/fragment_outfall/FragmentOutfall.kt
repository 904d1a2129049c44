// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_outfall (the Gradle
// plugin that generated them is not available): each name finds its view by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_outfall

import androidx.fragment.app.Fragment
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import com.zenlemex.hbhzz.R

val Fragment.toolbar: CenterTitleToolbar
    get() = requireView().findViewById(R.id.toolbar)
