/*
 * A RecyclerView that reads its timeline styling attributes from XML when it is created and holds
 * a settable item decoration. The constructor reads each color, dimension, flag, drawable and
 * integer attribute, supplying resource defaults for the colors and dimensions, and then recycles
 * the array.
 */
package com.zenlemex.xcapp.common.customview.timelineview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.R.styleable

class TimeLineRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * Starts null, and this class does not attach it as an item decoration.
     */
    var decoration: VerticalSectionItemDecoration? = null

    init {
        if (attrs != null) {
            // With the default style attribute and resource both 0, values come only from the XML
            // attributes, any style they name and the theme; a null theme leaves typedArray null
            // and skips every read.
            val typedArray: TypedArray? = context.theme?.obtainStyledAttributes(attrs, styleable.TimeLineRecyclerView, 0, 0)
            // The attribute values are read but not kept
            if (typedArray != null) {
                // The color and dimension defaults come from the com.zenlemex.hbhzz R class, while
                // the styleable indices come from com.zenlemex.xcapp.
                typedArray.getColor(styleable.TimeLineRecyclerView_timeline_backgroundColor, context.resources.getColor(R.color.colorDefaultBackground))
                typedArray.getColor(styleable.TimeLineRecyclerView_timeline_titleColor, context.resources.getColor(R.color.colorDefaultTitle))
                typedArray.getColor(styleable.TimeLineRecyclerView_timeline_subTitleColor, context.resources.getColor(R.color.colorDefaultSubTitle))
                typedArray.getColor(styleable.TimeLineRecyclerView_timeline_lineColor, context.resources.getColor(R.color.colorDefaultTitle))
                typedArray.getColor(styleable.TimeLineRecyclerView_timeline_dotColor, context.resources.getColor(R.color.colorDefaultTitle))
                typedArray.getColor(styleable.TimeLineRecyclerView_timeline_dotStrokeColor, context.resources.getColor(R.color.colorDefaultStroke))
                typedArray.getDimension(styleable.TimeLineRecyclerView_timeline_titleTextSize, context.resources.getDimension(R.dimen.title_text_size))
                typedArray.getDimension(styleable.TimeLineRecyclerView_timeline_subTitleTextSize, context.resources.getDimension(R.dimen.sub_title_text_size))
                typedArray.getDimension(styleable.TimeLineRecyclerView_timeline_lineWidth, context.resources.getDimension(R.dimen.line_width))
                // Fallbacks for the reads without resource defaults: showLine is true, dotType and
                // sectionOrientation are 0, and dotDrawable is null.
                typedArray.getBoolean(styleable.TimeLineRecyclerView_timeline_showLine, true)
                typedArray.getDrawable(styleable.TimeLineRecyclerView_timeline_dotDrawable)
                typedArray.getInt(styleable.TimeLineRecyclerView_timeline_dotType, 0)
                typedArray.getInt(styleable.TimeLineRecyclerView_timeline_sectionOrientation, 0)
                typedArray.getDimension(styleable.TimeLineRecyclerView_timeline_dotRadius, context.resources.getDimension(R.dimen.dot_radius))
                typedArray.getDimension(styleable.TimeLineRecyclerView_timeline_dotStrokeWidth, context.resources.getDimension(R.dimen.dot_stroke_width))
            }
            // recycle hands the array back to the framework; the ?. call skips it when no array
            // was obtained.
            typedArray?.recycle()
        }
    }
}
