/*
 * Container view that inflates the camera_framelayout layout as its own children at construction
 * and adds no further behaviour or state.
 */
package com.zenlemex.xcapp.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zenlemex.hbhzz.R

class CameraFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.camera_framelayout, this, true)
    }
}
