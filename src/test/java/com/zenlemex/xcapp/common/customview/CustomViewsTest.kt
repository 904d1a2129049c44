/*
 * Robolectric tests of the app's custom views, in a 360x640 dp window at mdpi where 1 dp is 1 px,
 * so sizes and pixel coordinates match. setUp gives each test a fresh FrameLayout as the content
 * root to add views to. Time advances only through frames(), which idles the main looper in 10 ms
 * steps. touch() sends single touch events straight to a view, and drawn() renders a laid-out view
 * into a bitmap for pixel checks.
 */
package com.zenlemex.xcapp.common.customview

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenlemex.hbhzz.R
import view.CircleBlinkDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class CustomViewsTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var root: FrameLayout

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // Views added here are attached to the activity's window and get laid out on the next
        // frames.
        root = FrameLayout(activity)
        activity.setContentView(root)
    }

    private fun frames(ms: Long) {
        // ms is cut into 10 ms steps, so frames(1800) runs 180 of them; a remainder under 10 ms is
        // dropped, and frames(5) does nothing.
        repeat((ms / 10).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
    }

    private fun touch(view: View, action: Int, rawX: Float = 10f, rawY: Float = 10f) {
        // Each event gets the current uptime as both its down time and event time; the coordinates
        // go straight into obtain, with (10, 10) as the default.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, rawX, rawY, 0))
    }

    private fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    @Test
    fun audioRecordViewRecordsWhileHeldThroughItsTasks() {
        val events = mutableListOf<String>()
        val view = AudioRecordView(activity).apply {
            this.activity = this@CustomViewsTest.activity
            // Each callback appends its event name, so the asserts check both which events came
            // and in what order.
            callback = object : AudioRecordView.Callback {
                override fun onRecordStart() { events += "start" }
                override fun onRecordCancel() { events += "cancel" }
                override fun onRecordEnd() { events += "end" }
            }
        }
        root.addView(view)
        // 20 ms lets the new view be measured, laid out and attached before its children are
        // looked up.
        frames(20)
        val mic = view.findViewById<View>(R.id.flMicrophone)
        val time = view.findViewById<TextView>(R.id.time_tv)
        // The time label's left compound drawable is the blinking dot whose animator the later
        // asserts check.
        val blink = time.compoundDrawables[0] as CircleBlinkDrawable

        // Without the microphone permission a press only asks for it.
        touch(mic, MotionEvent.ACTION_DOWN)
        // 1000 ms is well past the 500 ms start delay, so no start shows that the press was not
        // treated as a hold.
        frames(1000)
        assertTrue(events.isEmpty())
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)

        // A tap shorter than 500 ms never starts.
        touch(mic, MotionEvent.ACTION_DOWN)
        // Held 300 ms, under the 500 ms delay. The extra 1000 ms after release shows that no
        // delayed start fires later.
        frames(300)
        touch(mic, MotionEvent.ACTION_UP)
        frames(1000)
        assertTrue(events.isEmpty())

        // Held: starts after 500 ms, blinks and counts mm:ss; the release ends it.
        touch(mic, MotionEvent.ACTION_DOWN)
        // 1800 ms covers the 500 ms delay plus more than a second of recording, enough for the
        // label to have counted.
        frames(1800)
        assertEquals(listOf("start"), events)
        assertTrue(blink.blinkAnimator!!.isRunning)
        assertEquals("00:02", time.text.toString())
        // The view times the recording with the wall clock, which the paused looper does not move.
        view.startTime -= 1300
        touch(mic, MotionEvent.ACTION_UP)
        assertEquals(listOf("start", "end"), events)
        assertFalse(blink.blinkAnimator!!.isRunning)
        // Ending the recording clears the label and stops the dot's blinking.
        assertEquals("", time.text.toString())

        // Released within 500 ms of the start: cancelled.
        events.clear()
        touch(mic, MotionEvent.ACTION_DOWN)
        // Start comes at 500 ms, so only 200 ms is recorded before the release, under 500 ms, and
        // it is cancelled.
        frames(700)
        touch(mic, MotionEvent.ACTION_UP)
        assertEquals(listOf("start", "cancel"), events)

        // Held past the limit: the timer ends it once, the late release does nothing more.
        events.clear()
        // With a 2 s limit, 3000 ms covers the 500 ms delay plus more than the limit, so the timer
        // ends the recording while the press is still held.
        view.timeoutSeconds = 2
        touch(mic, MotionEvent.ACTION_DOWN)
        frames(3000)
        assertEquals(listOf("start", "end"), events)
        // Moving startTime back makes the recording long by wall-clock time too. The missing
        // second event therefore comes from the recording having already ended, not from a short
        // release.
        view.startTime -= 2500
        touch(mic, MotionEvent.ACTION_UP)
        frames(1500)
        assertEquals(listOf("start", "end"), events)
        assertEquals("", time.text.toString())
    }

    @Test
    fun circleProgressBarAnimatesItsArcAndMeasures() {
        // A progress of 25 gives a 90° arc, and 50 later gives 180°, which is 3.6° per unit of
        // progress.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.cpbProgressValue, "25")
            .addAttribute(R.attr.cpbProgressTint, "#FFFF0000")
            .addAttribute(R.attr.cpbProgressBackgroundTint, "#FF00FF00")
            .build()
        val bar = CircleProgressBar(activity, attrs)
        // A 200x200 px bar, so its centre is (100, 100).
        root.addView(bar, LayoutParams(200, 200))
        // 700 ms lets the arc animation reach its target before arcAngle is read.
        frames(700)
        assertEquals(90f, bar.arcAngle, 0.01f)
        // The arc runs clockwise from 12 o'clock: the upper right is progress, the left only ring.
        val bitmap = drawn(bar)
        // (166, 33) lies about 45° clockwise from 12 o'clock, inside the 90° sweep. (5, 100) at
        // 270° and (166, 166) at 135° lie outside it.
        assertEquals(Color.RED, bitmap.getPixel(166, 33))
        assertEquals(Color.GREEN, bitmap.getPixel(5, 100))
        assertEquals(Color.GREEN, bitmap.getPixel(166, 166))
        // A new progress sweeps the arc on to half the ring.
        bar.progress = 50
        frames(700)
        assertEquals(180f, bar.arcAngle, 0.01f)
        // At 180° the sweep now includes the 135° point at (166, 166).
        assertEquals(Color.RED, drawn(bar).getPixel(166, 166))

        // The same spec is given for width and height, and only the width is returned.
        fun measured(spec: Int): Int {
            bar.measure(spec, spec)
            return bar.measuredWidth
        }
        // 105 px is the bar's preferred size. AT_MOST 300 and UNSPECIFIED give it unchanged,
        // AT_MOST 80 caps it at 80, and EXACTLY 300 forces 300.
        assertEquals(105, measured(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST)))
        assertEquals(80, measured(MeasureSpec.makeMeasureSpec(80, MeasureSpec.AT_MOST)))
        assertEquals(300, measured(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY)))
        assertEquals(105, measured(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)))
    }

    @Test
    fun removableViewIsDraggedInsideItsParentAndSnapsRight() {
        // A 300x400 parent holding a 100x100 view, which together bound where a drag can go.
        val parent = FrameLayout(activity)
        val view = RemovableView(activity)
        var clicks = 0
        view.setOnClickListener { clicks++ }
        parent.addView(view, FrameLayout.LayoutParams(100, 100))
        root.addView(parent, FrameLayout.LayoutParams(300, 400))
        frames(20)
        // Touch coordinates are window coordinates, so the parent's y in the window is added to
        // turn positions inside the parent into touch positions.
        val top = IntArray(2).also { parent.getLocationInWindow(it) }[1].toFloat()

        // A tap stays a click.
        touch(view, MotionEvent.ACTION_DOWN, 50f, top + 50)
        touch(view, MotionEvent.ACTION_UP, 50f, top + 50)
        frames(20)
        assertEquals(1, clicks)

        touch(view, MotionEvent.ACTION_DOWN, 50f, top + 50)
        // The view follows the finger's change from the previous event: (50, 100) from (0, 0)
        // gives x 50 and y 100.
        touch(view, MotionEvent.ACTION_MOVE, 100f, top + 150)
        assertEquals(50f, view.x)
        assertEquals(100f, view.y)
        // Kept inside the parent: x at most 300 - 100, y at most 400 - 100.
        touch(view, MotionEvent.ACTION_MOVE, 290f, top + 390)
        assertEquals(200f, view.x)
        assertEquals(300f, view.y)
        // The drag is relative to the last event, not to the down point: 290 to 150 is -140, so x
        // goes from 200 to 60.
        touch(view, MotionEvent.ACTION_MOVE, 150f, top + 390)
        assertEquals(60f, view.x)
        touch(view, MotionEvent.ACTION_UP, 150f, top + 390)
        // After release the view slides to the right edge, 300 - 100 = 200, within 700 ms. The
        // drag does not count as a click.
        frames(700)
        assertEquals(200f, view.x, 0.5f)
        assertEquals(1, clicks)
    }

    @Test
    fun springScrollViewPullsAtTheBottomAndSpringsBack() {
        val scroll = SpringScrollView(activity)
        // A 1000 px child in a 300 px view gives a scroll range of 1000 - 300 = 700.
        scroll.addView(View(activity).apply { minimumHeight = 1000 })
        root.addView(scroll, FrameLayout.LayoutParams(300, 300))
        frames(20)

        // At the top a pull is a plain scroll gesture.
        touch(scroll, MotionEvent.ACTION_DOWN, 100f, 200f)
        touch(scroll, MotionEvent.ACTION_MOVE, 100f, 200f)
        touch(scroll, MotionEvent.ACTION_MOVE, 100f, 199f)
        assertEquals(0f, scroll.translationY)
        touch(scroll, MotionEvent.ACTION_UP, 100f, 199f)

        // 700 is the bottom end of the scroll range, where a pull moves the view itself.
        scroll.scrollTo(0, 700)
        touch(scroll, MotionEvent.ACTION_DOWN, 100f, 200f)
        touch(scroll, MotionEvent.ACTION_MOVE, 100f, 200f)
        // A 90 px upward pull gives a translationY of -30, one third of the finger's travel.
        touch(scroll, MotionEvent.ACTION_MOVE, 100f, 110f)
        assertEquals(-30f, scroll.translationY)
        touch(scroll, MotionEvent.ACTION_UP, 100f, 110f)
        // On release the view springs back to 0 within 1500 ms.
        frames(1500)
        assertEquals(0f, scroll.translationY, 0.5f)
    }

    @Test
    fun textDrawableSizesItsDrawablesAroundTheText() {
        // The left drawable gets an explicit 30x20 px size; the right one gets no size attributes.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.tdDrawableLeft, "@drawable/shape_microphone")
            .addAttribute(R.attr.tdDrawableLeftWidth, "30px")
            .addAttribute(R.attr.tdDrawableLeftHeight, "20px")
            .addAttribute(R.attr.tdDrawableRight, "@drawable/shape_microphone")
            .build()
        val view = TextDrawable(activity, attrs).apply { text = "河道" }
        root.addView(view, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Bounds are read only after the view has been laid out, drawn once and given more frames.
        frames(50)
        drawn(view)
        frames(50)
        val (left, top, right) = view.compoundDrawables
        assertEquals(30, left.bounds.width())
        assertEquals(20, left.bounds.height())
        // The right one takes the 20 dp default; no top drawable was given.
        assertEquals(20, right.bounds.width())
        assertEquals(null, top)
        // The compound padding leaves room at least as wide as each drawable: 30 px on the left
        // and 20 px on the right.
        assertTrue(view.compoundPaddingLeft >= 30 && view.compoundPaddingRight >= 20)
    }

    @Test
    fun pieChartSweepsThenExpandsAndFadesItsRingIn() {
        val pie = PieChartView(activity)
        root.addView(pie, FrameLayout.LayoutParams(200, 200))
        // After 200 ms the sweep is only part way, and neither the expansion nor the fade has
        // begun.
        frames(200)
        assertTrue(pie.sweepAngle > 0f && pie.sweepAngle < 360f)
        assertEquals(0f, pie.expandFraction)
        assertEquals(0, pie.fadeAlpha)
        // (195, 100) is near the right edge, where nothing shows while the fade alpha is 0.
        assertEquals(0, Color.alpha(drawn(pie).getPixel(195, 100)))
        // By 1700 ms in total the sweep, expansion and fade have all finished, and the edge pixel
        // is opaque.
        frames(1500)
        assertEquals(360f, pie.sweepAngle)
        assertEquals(1f, pie.expandFraction)
        assertEquals(255, pie.fadeAlpha)
        assertEquals(255, Color.alpha(drawn(pie).getPixel(195, 100)))
    }
}
