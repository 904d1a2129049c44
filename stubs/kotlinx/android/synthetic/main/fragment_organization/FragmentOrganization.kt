// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_organization.
package kotlinx.android.synthetic.main.fragment_organization

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import com.zenlemex.hbhzz.R

val Fragment.toolbar: CenterTitleToolbar
    get() = requireView().findViewById(R.id.toolbar)

val Fragment.rvOrganization: RecyclerView
    get() = requireView().findViewById(R.id.rvOrganization)
