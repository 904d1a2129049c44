/*
 * Sets three listener kinds on one View in turn and clicks it. Each setOnClickListener replaces
 * the last, so every click reaches only the current listener.
 */
package view

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewClickListenersTest {
    @Test
    fun eachClickRunsTheListenersAction() {
        val view = View(RuntimeEnvironment.getApplication())
        var actions = 0
        var callbacks = 0
        view.setOnClickListener(ActionClickListener(object : ActionView {
            override fun performAction() { actions++ }
        }))
        view.performClick()
        view.performClick()
        view.setOnClickListener(CallbackClickListener { callbacks++ })
        view.performClick()
        view.setOnClickListener(LambdaClickListener { callbacks += 10 })
        view.performClick()
        assertEquals(2, actions)
        // Two clicks ran performAction. The 11 is one click adding 1 through CallbackClickListener
        // plus one adding 10 through LambdaClickListener.
        assertEquals(11, callbacks)
    }
}
