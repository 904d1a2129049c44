/*
 * Checks the dialog click listeners on a real ConfirmDialog shown in a Robolectric activity. The
 * confirm and action listeners run their action and then close the dialog, and the cancel listener
 * only closes it. An action that throws leaves the dialog showing, which proves the action runs
 * before the dialog closes.
 */
package app.inspection.observer

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.main.contacts.ConfirmDialog
import com.zenlemex.hbhzz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogClickListenersTest {
    @Test
    fun actionsRunThenTheDialogIsCancelled() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val view = View(activity)
        // Each call makes and shows a new dialog, so every check reads the latest one.
        fun shown() = ConfirmDialog().attach(activity).also { it.show() }
        var runs = 0

        DialogConfirmClickListener({ runs++ }, shown()).onClick(view)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        DialogActionClickListener({ runs += 10 }, shown()).onClick(view)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // 1 from the confirm action plus 10 from the action listener gives 11, which shows each
        // action ran exactly once.
        assertEquals(11, runs)

        DialogCancelClickListener(shown()).onClick(view)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // An action that fails leaves the dialog open.
        try {
            DialogActionClickListener({ error("no line") }, shown()).onClick(view)
            fail()
        } catch (e: IllegalStateException) {
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
        }
    }
}
