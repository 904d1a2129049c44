package com.zenlemex.xcapp.common.customview.timelineview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.R.styleable

/**
 * This class never assigns decoration and never adds it to the list.
 */
class TimeLineRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    var decoration: VerticalSectionItemDecoration? = null

    init {
        // Without attrs nothing is read and the list behaves as a plain RecyclerView.
        if (attrs != null) {
            // Default style attribute and resource are 0, so only the XML attributes and theme
            // values supply the attribute values.
            val typedArray: TypedArray? = context.theme?.obtainStyledAttributes(attrs, styleable.TimeLineRecyclerView, 0, 0)
            // The attribute values are read but not kept
            if (typedArray != null) {
                typedArray.getColor(2, context.resources.getColor(R.color.colorDefaultBackground))
                typedArray.getColor(6, context.resources.getColor(R.color.colorDefaultTitle))
                typedArray.getColor(4, context.resources.getColor(R.color.colorDefaultSubTitle))
                typedArray.getColor(8, context.resources.getColor(R.color.colorDefaultTitle))
                typedArray.getColor(9, context.resources.getColor(R.color.colorDefaultTitle))
                typedArray.getColor(11, context.resources.getColor(R.color.colorDefaultStroke))
                typedArray.getDimension(7, context.resources.getDimension(R.dimen.title_text_size))
                typedArray.getDimension(5, context.resources.getDimension(R.dimen.sub_title_text_size))
                typedArray.getDimension(14, context.resources.getDimension(R.dimen.line_width))
                typedArray.getBoolean(1, true)
                typedArray.getDrawable(0)
                typedArray.getInt(13, 0)
                typedArray.getInt(3, 0)
                typedArray.getDimension(10, context.resources.getDimension(R.dimen.dot_radius))
                typedArray.getDimension(12, context.resources.getDimension(R.dimen.dot_stroke_width))
            }
            // The TypedArray is released after reading and must not be used afterwards. The safe
            // call covers a null theme.
            typedArray?.recycle()
        }
    }
}
