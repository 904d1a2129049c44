/*
 * A scheduled job whose only work is to ask TrackManager to resume an unfinished recording.
 */
package com.zenlemex.xcapp.location.service

import android.app.job.JobParameters
import android.app.job.JobService
import com.zenlemex.xcapp.location.TrackManager

/**
 * The job (id 39523) that TrackManager schedules while recording: when it runs, an unfinished track
 * that a killed process left behind is recorded again, which schedules the next run.
 */
class KeepAliveJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        TrackManager.getInstance().resumeLastRecordAuto()
        // False: the work ended inside this call, so the job is finished at once.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}
