package app.style

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the Keyboard on every touch event; the touch is not consumed.
 * @param view The View whose window token is used to hide the Keyboard
 * @param context The Context used to look up the input method service.
 *
 * @see [Context.INPUT_METHOD_SERVICE]
 */
class HideKeyboardOnTouchListener(val view: View, val context: Context) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val inputMethodService: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the stored view, not the touched v; 0 passes no flags.
        inputMethodService.hideSoftInputFromWindow(view.applicationWindowToken, 0)
        // False leaves the event unconsumed, so the touched view still handles it.
        return false
    }
}
