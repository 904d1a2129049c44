package com.zenlemex.xcapp.common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of [height] px under each row, inset by [left] and [right] px.
 */
class CusDividerItemDecoration(context: Context, private val height: Int) : RecyclerView.ItemDecoration() {
    var left = 0
    var right = 0
    private val paint = Paint().apply { color = Color.parseColor("#E5E5E5") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            c.drawRect((parent.paddingLeft + left).toFloat(), top, (parent.width - parent.paddingRight - right).toFloat(), top + height, paint)
        }
    }
}
