/*
 * Static helpers that switch an EditText between masked and plain text and pick the matching eye
 * icon.
 */
package common.base.ui.widget.adapter

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import com.zenlemex.hbhzz.R

/** Binding adapters for password fields and their eye icons. */
object ViewAdapters {
    /** Shows the password as text when [visible], else masked; the cursor stays at the end. */
    @JvmStatic
    fun setPasswordVisible(editText: EditText, visible: Boolean) {
        editText.transformationMethod =
            if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Changing the transformation method resets the cursor, so this moves it back to the end
        // of the text.
        editText.setSelection(editText.text.length)
    }

    @JvmStatic
    fun setToggleIcon(imageView: ImageView, visible: Boolean) {
        // True shows the open eye and false shows the closed eye.
        imageView.setImageResource(if (visible) R.drawable.ic_eye_open else R.drawable.ic_eye_close)
    }
}
