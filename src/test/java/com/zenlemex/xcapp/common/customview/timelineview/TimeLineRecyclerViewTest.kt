/*
 * Robolectric tests of TimeLineRecyclerView with VerticalSectionItemDecoration. Each test puts a
 * 100x200 px list into an activity's content view, with a LinearLayoutManager and an OneRow
 * adapter of blank 100x40 rows. It idles the main looper 50 ms for layout, then checks where the
 * rows sit and which pixels the decoration drew on a bitmap of the list.
 */
package com.zenlemex.xcapp.common.customview.timelineview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlemex.hbhzz.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimeLineRecyclerViewTest {
    /**
     * count is mutable so a test can empty the list and call notifyDataSetChanged on the same
     * adapter.
     */
    private class OneRow(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 40) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    @Test
    fun theSectionDecorationOffsetsTheFirstRowAndDrawsTheLine() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.timeline_backgroundColor, "#FF00FF00")
            .addAttribute(R.attr.timeline_dotRadius, "8dp")
            .build()
        val list = TimeLineRecyclerView(activity, attrs)
        val rows = OneRow(1)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = rows
        // The decoration is both stored in the list's decoration property and added as an item
        // decoration.
        list.decoration = VerticalSectionItemDecoration().also { list.addItemDecoration(it) }
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(100, 200)) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(1, list.childCount)
        // The single row sits at the top of the list, at y 0.
        assertEquals(0, list.getChildAt(0).top)

        // With no rows left the decoration draws its line down the left edge, the full height.
        rows.count = 0
        // The change, followed by a 50 ms idle, lays the list out again with no children.
        rows.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val bitmap = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888).also { list.draw(Canvas(it)) }
        // A hairline on x = 0 covers half of the first pixel column.
        assertEquals(0x80, Color.alpha(bitmap.getPixel(0, 10)))
        assertEquals(0x80, Color.alpha(bitmap.getPixel(0, 190)))
        // The middle of the list stays fully transparent; only the left edge column shows the
        // line.
        assertEquals(0, Color.alpha(bitmap.getPixel(50, 100)))
    }

    @Test
    fun theSectionDecorationLaysOutAndDrawsSeveralRows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // No attributes are passed, so the list uses its default attribute values.
        val list = TimeLineRecyclerView(activity, null)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = OneRow(3)
        list.addItemDecoration(VerticalSectionItemDecoration())
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(100, 200)) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Rows stack 40 px apart with no gap added between them: 0, 40, 80.
        assertEquals(listOf(0, 40, 80), (0 until list.childCount).map { list.getChildAt(it).top })
        val bitmap = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888).also { list.draw(Canvas(it)) }
        // y 60 is the middle of the second row, so the line at x 0 also runs beside the rows.
        assertEquals(0x80, Color.alpha(bitmap.getPixel(0, 60)))
    }
}
