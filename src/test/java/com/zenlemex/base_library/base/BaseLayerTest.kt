/*
 * Robolectric checks of two base-layer helpers. The first is clickNoRepeat's debounce, which reads
 * and writes the shared top-level lastClickTime. The second is BaseVmFragment filling
 * @FieldDescription fields from the fragment's arguments when it is attached. Each test builds its
 * own view or activity. The debounce test sets lastClickTime itself, so clicks from earlier tests
 * cannot fall inside its window.
 */
package com.zenlemex.base_library.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.style.FieldDescription
import com.zenlemex.base_library.common.lastClickTime
import com.zenlemex.base_library.common.clickNoRepeat
import com.zenlemex.hbhzz.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {
    /**
     * A minimal fragment with no layout or binding config. Its title field names its argument key
     * in the annotation, while count has a bare annotation. The test expects count to be filled
     * from the key "count", its field name.
     */
    class ArgsFragment : BaseVmFragment<ViewDataBinding>() {
        @FieldDescription("title")
        var title: String? = null

        @FieldDescription
        var count = 0

        override fun getLayoutId(): Int? = null
        override fun getDataBindingConfig(): DataBindingConfig? = null
        override fun init(savedInstanceState: Bundle?) {}
    }

    @Test
    fun twoClicksWithinTheWindowRunOneAction() {
        // Zeroing lastClickTime puts the first click outside any earlier window, so it always runs
        // the action.
        lastClickTime = 0L
        val view = View(BaseApp.getContext())
        var actions = 0
        // A 60 s window keeps the two back-to-back clicks inside it however slowly the test runs.
        clickNoRepeat(view, interval = 60_000L) { actions++ }
        view.performClick()
        view.performClick()
        assertEquals(1, actions)
        // Once the window has passed, a click runs the action again.
        lastClickTime -= 60_000L
        view.performClick()
        assertEquals(2, actions)
    }

    @Test
    fun onAttachFillsAnnotatedFieldsFromArguments() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = ArgsFragment().apply {
            arguments = Bundle().apply { putString("title", "河道巡查"); putInt("count", 3) }
        }
        // commitNow attaches the fragment synchronously, so the fields are already filled when the
        // asserts run.
        activity.supportFragmentManager.beginTransaction().add(fragment, "args").commitNow()
        assertEquals("河道巡查", fragment.title)
        assertEquals(3, fragment.count)
    }
}
