package com.zenlemex.xcapp.location

import app.common.AppContext
import app.location.DataUploadListener
import app.location.UploadCallback
import com.zenlemex.base_library.base.BaseApp
import app.media.SingletonHolderDefault
import com.zenlemex.xcapp.location.room.LocationRoomHelper
import com.zenlemex.xcapp.model.TrackPointBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Timer
import java.util.TimerTask

/**
 * Coordinates timed upload of cached [TrackPointBean] records.
 *
 * Callers should:
 * 1. Assign [dataUploadListener] before calling [uploadTrackPoints].
 * 2. Call [uploadTrackPoints] to start the periodic upload (it is a no-op when no listener is
 *    assigned or if the timer is already running).
 *
 * A single instance is shared through the [SingletonHolderDefault] companion.
 */
class DataUploadManager private constructor() {
    companion object : SingletonHolderDefault<DataUploadManager>(::DataUploadManager)

    /** Timer that drives periodic upload ticks; null when no upload is scheduled. */
    private var timer: Timer? = null

    /** Listener that performs the upload; null when not yet assigned. */
    var dataUploadListener: DataUploadListener? = null

    /**
     * Starts the upload timer if conditions are met.
     *
     * The timer will not start if [dataUploadListener] is null (the caller has not yet
     * assigned a listener) or if the timer is already running (idempotent).
     *
     * The task fires at a fixed interval of 6 s.
     */
    @Synchronized
    fun uploadTrackPoints() {
        // Calls made while a timer runs are ignored, so the upload frequency is read only when a
        // new timer starts.
        if (dataUploadListener != null && timer == null) {
            timer = Timer()
            timer?.scheduleAtFixedRate(
                UploadTrackPointsTask(6000L),
                0,
                6000L
            )
        }
    }

    /**
     * period must equal the scheduling interval, since count * period stands in for elapsed time.
     */
    private class UploadTrackPointsTask(private val period: Long) : TimerTask() {

        /** True while an upload request is in flight; prevents duplicate concurrent uploads. */
        @Volatile
        private var isUploading = false

        /** Total number of times run() has been invoked since creation. */
        private var count = 0

        /** Number of times run() has gone on to the upload check. */
        private var frequency = 0

        /**
         * Minimum interval between upload attempts, in milliseconds.
         * Derived from [DataUploadListener.getUploadFrequency]; defaults to 10 s when there is no
         * listener or the listener returns less than 10.
         */
        private var timeValue: Long = 0

        /**
         * Example: a frequency of 30 gives 30000 ms; 5 or no listener gives 10000 ms. The value
         * stays fixed for the life of the task.
         */
        init {
            // Initialise timeValue from the listener's preferred frequency (in seconds),
            // but clamp to a minimum of 10 s to prevent overly frequent upload attempts.
            timeValue = DataUploadManager.getInstance().dataUploadListener?.getUploadFrequency()?.toLong() ?: 10
            if (timeValue < 10) {
                timeValue = 10
            }
            timeValue *= 1000 // Convert seconds to milliseconds
        }

        override fun run() {
            // While recording, limit how often the upload logic actually executes, even if the
            // Timer fires every 6 s.
            if (count != 0 && count * period < timeValue * frequency && TrackManager.getInstance().isRecording()) {
                ++count
                return
            }
            ++count
            ++frequency  // Record that we are processing this tick

            runBlocking {
                // Fetch up to 200 records that have not yet been uploaded.
                val points = LocationRoomHelper.trackPointDao()?.queryUnUploadedPoints(200)

                // Points stay queued while offline or while a batch is in flight. isUploading is
                // cleared only by a callback, so no further batches are sent until one runs.
                if (!points.isNullOrEmpty() && !isUploading && AppContext.isNetworkAvailable(BaseApp.getContext())) {
                    // Guard against concurrent upload requests (e.g. if the previous upload
                    // is still in flight when this tick fires again).
                    isUploading = true

                    DataUploadManager.getInstance().dataUploadListener?.uploadTrackPoints(points, object : UploadCallback<Boolean> {
                        override fun onFailed(errorString: String?) {
                            // Release the guard so the next tick can retry.
                            isUploading = false
                        }

                        override fun onSuccess(result: Boolean) {
                            // Mark the batch as uploaded in the database on a background dispatcher.
                            GlobalScope.launch(Dispatchers.IO) {
                                points.forEach { bean ->
                                    bean.isUploaded = true
                                    LocationRoomHelper.trackPointDao()?.updateTrackPoint(bean)
                                }
                                isUploading = false
                            }
                        }
                    })
                } else if (!TrackManager.getInstance().isRecording() && points.isNullOrEmpty()) {
                    // Recording has stopped and there are no more points to upload: stop the timer.
                    // Under the lock of uploadTrackPoints(), unless a new recording has started.
                    synchronized(DataUploadManager.getInstance()) {
                        if (!TrackManager.getInstance().isRecording()) {
                            DataUploadManager.getInstance().timer?.cancel()
                            // Clearing the field lets a later uploadTrackPoints() call start a
                            // fresh timer. The timer stops only when recording has ended and
                            // nothing is left unsent.
                            DataUploadManager.getInstance().timer = null
                        }
                    }
                }
            }
        }
    }
}
