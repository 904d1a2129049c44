/*
 * A text view that shows optional left, top and right drawables beside its text, each at a pixel
 * size read from XML. The constructor reads the drawables and their sizes from the layout
 * attributes. onMeasure turns those sizes into drawable bounds, and onDraw then passes the
 * drawables to the compound-drawable slots, so measuring has to happen before drawing for the
 * sizes to show. The setters swap a drawable and request a redraw without changing the stored
 * sizes.
 */
package com.zenlemex.xcapp.common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlemex.xcapp.R
import app.common.AppContext

class TextDrawable : AppCompatTextView {
    private var drawableLeft: Drawable? = null
    /**
     * Each width and height pair is in pixels and stays 0 unless the matching drawable was given
     * in XML.
     */
    private var leftWidth = 0
    private var leftHeight = 0
    private var drawableRight: Drawable? = null
    private var rightWidth = 0
    private var rightHeight = 0
    private var drawableTop: Drawable? = null
    private var topWidth = 0
    private var topHeight = 0
    /**
     * Saved so the resource-id setters can load drawables; it is set in the three-argument
     * constructor, which every constructor reaches.
     */
    private var mContext: Context? = null


    constructor(context: Context): this(context, null) {
    }
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0) {
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        this.mContext = context
        // Sizes are read only for drawables present in XML, with a fallback of 20dp passed through
        // AppContext.dpToPx; getDimensionPixelOffset truncates an XML size, so 20.5px becomes 20.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextDrawable)
        drawableLeft = ta.getDrawable(R.styleable.TextDrawable_tdDrawableLeft)
        drawableRight = ta.getDrawable(R.styleable.TextDrawable_tdDrawableRight)
        drawableTop = ta.getDrawable(R.styleable.TextDrawable_tdDrawableTop)
        if (drawableLeft != null) {
            leftWidth = ta.getDimensionPixelOffset(R.styleable.TextDrawable_tdDrawableLeftWidth, AppContext.dpToPx(
                getContext(),
                20F
            )
            )
            leftHeight = ta.getDimensionPixelOffset(R.styleable.TextDrawable_tdDrawableLeftHeight, AppContext.dpToPx(
                getContext(),
                20F
            )
            )
        }
        if (drawableRight != null) {
            rightWidth = ta.getDimensionPixelOffset(R.styleable.TextDrawable_tdDrawableRightWidth, AppContext.dpToPx(
                getContext(),
                20F
            )
            )
            rightHeight = ta.getDimensionPixelOffset(R.styleable.TextDrawable_tdDrawableRightHeight, AppContext.dpToPx(
                getContext(),
                20F
            )
            )
        }
        if (drawableTop != null) {
            topWidth = ta.getDimensionPixelOffset(R.styleable.TextDrawable_tdDrawableTopWidth, AppContext.dpToPx(
                getContext(),
                20F
            )
            )
            topHeight = ta.getDimensionPixelOffset(R.styleable.TextDrawable_tdDrawableTopHeight, AppContext.dpToPx(
                getContext(),
                20F
            )
            )
        }
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // setCompoundDrawables draws each drawable at the bounds onMeasure set; the bottom slot is
        // always null.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A drawable whose sizes were never read, such as one given by a setter for a slot XML
        // left empty, gets 0x0 bounds.
        if (drawableLeft != null) {
            drawableLeft!!.setBounds(0, 0, leftWidth, leftHeight)
        }
        if (drawableRight != null) {
            drawableRight!!.setBounds(0, 0, rightWidth, rightHeight)
        }
        if (drawableTop != null) {
            drawableTop!!.setBounds(0, 0, topWidth, topHeight)
        }
    }

    /**
     * Replaces the top drawable, like setDrawableTop, but takes a Drawable; the stored sizes are
     * applied as bounds only on the next measure pass, which invalidate does not start.
     */
    fun setDrawable(drawable: Drawable?) {
        drawableTop = drawable

        invalidate()
    }

    fun setDrawableLeft(drawable: Drawable?) {
        drawableLeft = drawable
        invalidate()
    }

    fun setDrawableRight(drawable: Drawable?) {
        drawableRight = drawable
        invalidate()
    }

    fun setDrawableTop(imgId: Int) {
        // mContext is set at construction, so the !! holds once the view exists.
        drawableTop = mContext!!.resources.getDrawable(imgId)
        invalidate()
    }

    fun setDrawableLeft(imgId: Int) {
        drawableLeft = mContext!!.resources.getDrawable(imgId)
        invalidate()
    }

    fun setDrawableRight(imgId: Int) {
        drawableRight = mContext!!.resources.getDrawable(imgId)
        invalidate()
    }

}
