package app.kit.core.util.binding

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import com.zenlemex.hbhzz.R

/** Binding adapters of the password eye: the field's text shown or hidden, and the eye icon. */
object ValidStateHelper {
    @JvmStatic
    fun setConfirmEnabled(editText: EditText, visible: Boolean) {
        editText.transformationMethod =
            if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        editText.setSelection(editText.text.length)
    }

    @JvmStatic
    fun setInputEnabled(imageView: ImageView, visible: Boolean) {
        imageView.setImageResource(if (visible) R.drawable.ic_pwd_shown else R.drawable.ic_pwd_hidden)
    }
}
