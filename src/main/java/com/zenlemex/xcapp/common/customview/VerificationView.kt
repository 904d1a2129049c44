/*
 * Builds six one-digit number boxes in a row and keeps currentIndex in step with them. Each box's
 * watcher sets the index from the box that changed, moves focus ahead after a digit and reports
 * the joined code. A delete press on an empty box goes to DeleteClickListener, while
 * moveToPrevious steps the index back and focuses that box.
 */
package com.zenlemex.xcapp.common.customview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import com.zenlemex.hbhzz.R
import view.DeleteClickListener
import view.VerificationRetryTask

/**
 * A row of one-digit boxes for an SMS code. Typing moves to the next box, delete on an empty box
 * goes back; the listener gets the code so far and whether every box is filled.
 */
class VerificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The box to fill next (the number of boxes filled). */
    var currentIndex = 0
    private var listener: ((String, Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        for (i in 0 until 6) {
            val box = EditText(context)
            box.gravity = Gravity.CENTER
            box.inputType = InputType.TYPE_CLASS_NUMBER
            // With at most one character per box, the joined code's length equals the number of
            // filled boxes, and the completeness check in the watcher relies on that.
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.setBackgroundResource(R.drawable.number_bg_1)
            box.addTextChangedListener(BoxWatcher(i))
            // Only a delete key-down on an already empty box after the first one is taken here;
            // returning false lets a filled box clear its own digit first.
            box.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    box.text.isEmpty() && currentIndex > 0) {
                    DeleteClickListener(this).onClick(v)
                    true
                } else false
            }
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setListener(listener: (String, Boolean) -> Unit) {
        this.listener = listener
    }

    /** Marks every box, e.g. with the error background after a wrong code. */
    fun setEditTextBackground(resId: Int) {
        for (i in 0 until childCount) getChildAt(i).setBackgroundResource(resId)
    }

    fun focusEditText(editText: EditText) {
        editText.requestFocus()
        editText.setSelection(editText.text.length)
    }

    fun moveToPrevious() {
        // At index 0 the index stays 0, so the first box just regains focus.
        if (currentIndex > 0) currentIndex--
        focusEditText(getChildAt(currentIndex) as EditText)
    }

    /** Back to the plain background once the code is edited again. */
    fun refresh() {
        setEditTextBackground(R.drawable.number_bg_1)
    }

    private inner class BoxWatcher(private val index: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A digit typed in box 2 gives index 3; clearing box 2 gives index 2.
            currentIndex = if (s.isNullOrEmpty()) index else index + 1
            // After the last box, index 5, the index becomes 6, which equals childCount, so focus
            // stays where it is.
            if (currentIndex < childCount && !s.isNullOrEmpty()) focusEditText(getChildAt(currentIndex) as EditText)
            post(VerificationRetryTask(this@VerificationView))
            // Empty boxes add nothing: with boxes 0 and 1 filled the code has two digits and the
            // flag passed to the listener is false.
            val code = (0 until childCount).joinToString("") { (getChildAt(it) as EditText).text.toString() }
            listener?.invoke(code, code.length == childCount)
        }
    }
}
