/*
 * An item decoration for a vertical section timeline. getItemOffsets classifies each row by its
 * adapter position and leaves the row's top offset at 0. onDrawOver paints a line down the left
 * edge of the list, then walks the attached children by index.
 */
package com.zenlemex.xcapp.common.customview.timelineview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSectionItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: androidx.recyclerview.widget.RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        var isUp = false
        val pos = parent.getChildAdapterPosition(view)

        // Only the first row (position 0) counts as up.
        when (pos) {
            -1 -> isUp = false
            0 -> isUp = true
            else -> isUp = false
        }

        if (isUp) {
            outRect.top = 0
        } else {
            outRect.top = 0
        }
    }


    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // drawLines reads x0, y0, x1, y1, so for a list 800px tall this draws one line from (0,0)
        // to (0,800); a new Paint is black with stroke width 0, which draws a one-pixel hairline.
        val pointList = floatArrayOf(0f, 0f, 0f, parent.height.toFloat())
        canvas.drawLines(pointList, Paint()
        )
        var i = 0
        // childCount counts only attached children, not every adapter item.
        val l = parent.childCount
        while (i < l) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)

            when {
                // A child with no adapter position (one being removed) is skipped.
                position == -1 -> { i++; continue }
            }

            i++
        }
    }
}
