/*
 * Press-and-hold microphone control: holding the microphone area posts a start task after 500 ms,
 * and releasing either drops that pending task or finishes the recording through Callback. A
 * release within 500 ms of startTime is reported as a cancellation. While recording, a blinking
 * dot on the time label and a repeating timer runnable run, and handleCancelOrEnd stops both and
 * resets the shared flags. activity and callback must be set before the first touch.
 */
package com.zenlemex.xcapp.common.customview

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zenlemex.hbhzz.R
import view.CircleBlinkDrawable
import view.RecordTimerTask
import view.StartRecordTask

class AudioRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val blinkSize = context.resources.getDimensionPixelSize(R.dimen.blink_size)
    private var blinkingDrawable: CircleBlinkDrawable
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis() when the finger lifts.
     */
    @JvmField var startTime: Long = 0L
    @JvmField var hasStartRecord = false
    @JvmField var isRecording = false
    var timeoutSeconds: Int = 60
    @JvmField var timeValue = 0

    @SuppressLint("ClickableViewAccessibility")
    private val recordOnTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                when {
                    // Without RECORD_AUDIO, this asks for it with request code 100 and returns
                    // false, so the view receives no further events of this gesture.
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED -> {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.RECORD_AUDIO),
                            100
                        )
                        return@OnTouchListener false
                    }
                    else -> {
                        isRecording = false
                        // The same Runnable instance is posted each time, so removeCallbacks on
                        // release can still drop it before it runs.
                        postDelayed(recordRunnable, 500)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                when {
                    isRecording -> {
                        // Recordings shorter than 500 ms are treated as cancelled
                        when {
                            isRecording && System.currentTimeMillis() - startTime < 500 -> {
                                handleCancelOrEnd(true)
                                hasStartRecord = false
                            }
                        }
                        when {
                            // handleCancelOrEnd above already cleared hasStartRecord, so a short
                            // recording gets only one callback; otherwise ACTION_CANCEL reports a
                            // cancel and ACTION_UP an end.
                            hasStartRecord -> {
                                handleCancelOrEnd(event.action == MotionEvent.ACTION_CANCEL)
                            }
                        }
                    }

                    else -> {
                        // Recording has not begun, so the pending start task is removed and a
                        // release before 500 ms starts nothing.
                        removeCallbacks(recordRunnable)
                        hasStartRecord = false
                        return@OnTouchListener false
                    }
                }
            }
        }
        // Returning true consumes the event, so the following UP or CANCEL events reach this
        // listener.
        true
    }

    init {
        // With attachToRoot true, the layout's children are added directly to this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_audio_record, this, true)
        findViewById<View>(com.zenlemex.xcapp.R.id.flMicrophone).setOnTouchListener(recordOnTouchListener)
        // setCompoundDrawables draws with the drawable's own bounds, so they are first set to a
        // blinkSize square.
        blinkingDrawable = CircleBlinkDrawable(context.resources.getColor(R.color.color_blink))
            .apply { setBounds(0, 0, blinkSize, blinkSize) }
        findViewById<TextView>(com.zenlemex.xcapp.R.id.time_tv).setCompoundDrawables(blinkingDrawable, null, null, null)
    }

    /**
     * activity is read on ACTION_DOWN and callback in handleCancelOrEnd; touching before both are
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var callback: Callback

    lateinit var activity: Activity

    /**
     * Reports a cancel or an end, then stops the blink, drops pending time ticks, clears the label
     * and resets timeValue and hasStartRecord.
     */
    fun handleCancelOrEnd(cancel: Boolean) {
        when {
            cancel -> callback.onRecordCancel()
            else -> callback.onRecordEnd()
        }
        blinkingDrawable.blinkAnimator?.cancel()
        removeCallbacks(updateTimeRunnable)
        findViewById<TextView>(com.zenlemex.xcapp.R.id.time_tv).text = ""
        timeValue = 0
        hasStartRecord = false
    }

    // Starts the blinking indicator and the elapsed-time updates
    private fun onStart() {
        // Cancels any earlier animator so repeated starts don't stack infinite animations; alpha
        // fades from 255 to 0 over 1000 ms and back, a 2 s blink cycle.
        blinkingDrawable.blinkAnimator?.cancel()
        val animator = ObjectAnimator.ofInt(blinkingDrawable, "alpha", 255, 0)
        animator.duration = 1000L
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        blinkingDrawable.blinkAnimator = animator
        animator.start()
        // First tick 200 ms after start, then every 1000 ms; with timeoutSeconds 60 the limit is
        // reached about 60.2 s in.
        postDelayed(updateTimeRunnable, 200L)
    }

    /**
     * Lazy, so one instance is reused, because removeCallbacks only drops postings of that exact
     * Runnable.
     */
    private val recordRunnable: Runnable by lazy { StartRecordTask(this) }

    private val updateTimeRunnable: Runnable by lazy { RecordTimerTask(this) }

    fun findViewCached(id: Int): View? = findViewById(id)

    /**
     * Static entry points let Java code start the blink and timer, or reach the private timer
     * runnable.
     */
    companion object {
        @JvmStatic
        fun startBlinking(view: AudioRecordView) = view.onStart()

        @JvmStatic
        fun getUpdateTimeRunnableOf(view: AudioRecordView): Runnable = view.updateTimeRunnable
    }

    /**
     * Receives recording events; handleCancelOrEnd picks onRecordCancel or onRecordEnd.
     */
    interface Callback {
        fun onRecordStart()
        fun onRecordCancel()
        fun onRecordEnd()
    }
}
