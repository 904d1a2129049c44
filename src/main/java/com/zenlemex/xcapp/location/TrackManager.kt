/*
 * Runs one in-memory track recording at a time: it starts, resumes and stops the recording, and
 * saves each accepted location fix through LocationRoomHelper while adding up the distance. A
 * non-null track is what marks a recording as active, and trackPoints mirrors the points saved for
 * that track. startRecord and resumeLastRecordAuto fill this state on an IO coroutine and then
 * call startTracking. startTracking registers locationListener, starts the foreground service,
 * schedules keep-alive job 39523 and starts uploads. stopRecord undoes those steps and clears the
 * state once the database update has finished.
 */
package com.zenlemex.xcapp.location

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import app.common.AppContext
import app.ext.rad
import app.location.LocationListener
import app.location.LocationManager
import com.zenlemex.base_library.callback.lifecycle.appContext
import app.media.SingletonHolderDefault
import com.zenlemex.xcapp.location.room.LocationRoomHelper
import com.zenlemex.xcapp.location.service.KeepAliveJobService
import com.zenlemex.xcapp.location.service.LocationForceGroundService
import com.zenlemex.xcapp.model.TrackBean
import com.zenlemex.xcapp.model.TrackPointBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TrackManager private constructor() {

    var track: TrackBean? = null
    val trackPoints: MutableList<TrackPointBean> = mutableListOf()

    fun isRecording(): Boolean = track != null


    //region 录制

    fun resumeLastRecordAuto() {
        // With no track in memory, the last unfinished track is loaded from the database;
        // otherwise only the existing track's status is set back to recording.
        if (track == null) {
            //未能恢复录制，取回最后一个未完成的track，继续录制
            GlobalScope.launch(Dispatchers.IO) {
                track = LocationRoomHelper.unFinishedTrack()
                track?.run {
                    trackRecordStatus = 1
                    LocationRoomHelper.trackPointDao()
                            ?.queryTrackPointByTaskId(taskId)?.run {
                                // Clearing first means the list holds exactly the stored points
                                // for this taskId, with no leftovers from an earlier track.
                                trackPoints.clear()
                                trackPoints.addAll(this)
                            }

                    // Tracking restarts only when an unfinished track was found, because a null
                    // result skips this whole run block.
                    startTracking(this@TrackManager)
                }
            }
        } else {
            track?.trackRecordStatus = 1
        }
    }

    fun startRecord(taskId: String) {
        track = TrackBean(taskId).apply {
            trackRecordStatus = 1
        }
        GlobalScope.launch(Dispatchers.IO) {
            // A stopRecord that came first has already cleared track: nothing to insert.
            val current = track ?: return@launch
            LocationRoomHelper.trackDao()?.insertTrack(current)
            // The id is read back by a taskId query after the insert, so later updateTrack calls
            // address the stored row.
            LocationRoomHelper.trackDao()?.queryTrackByTaskId(taskId)?.let {
                //获取当前track的id
                current.id = it.id
            }
            val lastLocation = LocationManager.getInstance().curLocation
            // The last known fix is saved with isInit true, so the accuracy filter in
            // addTrackPoint cannot drop it as the first point.
            if (lastLocation != null) addTrackPoint(lastLocation, true)
            startTracking(this@TrackManager)
        }
    }

    fun stopRecord() {
        track?.run {
            LocationManager.getInstance().removeLocationListener(locationListener)

            // 强制停止前台服务
            appContext().stopService(Intent(appContext(), LocationForceGroundService::class.java))

            // 强制停止保活服务
            val jobScheduler = appContext().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // The job is cancelled only when a pending job with the same id that startTracking
            // schedules is found.
            for (info in jobScheduler.allPendingJobs) {
                if (info.id == 39523) {
                    jobScheduler.cancel(39523)
                    break
                }
            }

            trackRecordStatus = 0
            endTime = System.currentTimeMillis()
            // runBlocking holds the calling thread until updateTrack has run on IO, so the state
            // is cleared only afterwards and observers then receive null.
            runBlocking {
                flow { emit(LocationRoomHelper.updateTrack(this@run)) }
                        .flowOn(Dispatchers.IO)
                        .collect {
                            track = null
                            trackPoints.clear()
                            AppContext.getAppViewModel().trackLiveData.postValue(track)
                        }
            }
        }
    }

    /**
     * 保存轨迹点
     * @param location
     */
    private fun addTrackPoint(location: Location, isInit: Boolean) {
        // A local copy lets this method and its coroutine work on one track even if stopRecord
        // sets the field to null meanwhile.
        val currentTrack = track ?: return
        if (currentTrack.trackRecordStatus != 1) {
            return
        }
        // endTime moves forward for every fix while recording, including fixes that the accuracy
        // check below rejects.
        currentTrack.endTime = System.currentTimeMillis()
        // A fix is kept when its reported accuracy is under 35 or when it is the initial point.
        if (location.accuracy < 35 || isInit) {
            val trackPoint = TrackPointBean(currentTrack.taskId, location)
            if (trackPoints.size > 0) {
                val lastbean = trackPoints[trackPoints.size - 1]
                // 两点间球面距离（米），地球半径 6378.137 km
                val radLat1 = rad(lastbean.latitude)
                val radLat2 = rad(trackPoint.latitude)
                val lngDiff = rad(lastbean.longitude) - rad(trackPoint.longitude)
                val latPart = Math.pow(Math.sin((radLat1 - radLat2) / 2.0), 2.0)
                val cosProduct = Math.cos(radLat2) * Math.cos(radLat1)
                // Haversine distance in km is rounded to 4 decimals and then turned into metres;
                // for example 0.012345678 km becomes round(123.45678)=123, then 0.0123 km, then
                // 12.3 m added.
                currentTrack.totalDistance += Math.round(
                        Math.asin(Math.sqrt(Math.pow(Math.sin(lngDiff / 2.0), 2.0) * cosProduct + latPart))
                                * 2.0 * 6378.137 * 10000.0) / 10000.0 * 1000.0
            }
            trackPoints.add(trackPoint)
            currentTrack.trackPointNum = trackPoints.size
            // The point insert and the track update, which carries distance, count and endTime,
            // happen off the caller's thread.
            GlobalScope.launch(Dispatchers.IO) {
                with(LocationRoomHelper) {
                    trackPointDao()?.insertTrackPoint(trackPoint)
                    updateTrack(currentTrack)
                }
            }
            LocationForceGroundService.start()
            AppContext.getAppViewModel().trackLiveData.postValue(track)
        }
    }

    //endregion

    //region 定位监听

    private val locationListener = object : LocationListener {
        override fun onNewLocation(location: Location) {
            addTrackPoint(location, false)
        }
    }

//endregion

    //region 开启录制时保活作业
    companion object : SingletonHolderDefault<TrackManager>(::TrackManager) {
        @JvmStatic
        fun startTracking(manager: TrackManager) = with(manager) {
            //region 开启轨迹点定位
            LocationManager.getInstance().run {
                addLocationListener(locationListener)
            }
            LocationForceGroundService.start()
            AppContext.getAppViewModel().trackLiveData.postValue(track)
            //endregion
            //region 开启保活作业
            val cxt = appContext()
            if (cxt != null) {
                val jobScheduler = cxt.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                // Before API N the job is always rescheduled; from N on, only when no job with
                // this id is pending.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || jobScheduler.getPendingJob(39523) == null) {
                    val builder = JobInfo.Builder(39523, ComponentName(cxt, KeepAliveJobService::class.java))
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE) //设置网络条件（默认NETWORK_TYPE_NONE）
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Equal minimum latency and deadline make a one-shot job that runs after
                        // 30 s.
                        builder.setOverrideDeadline(30 * 1000L) //设置最大延迟时间
                        builder.setMinimumLatency(30 * 1000L) //设置最小延迟时间
                        builder.setBackoffCriteria(30 * 1000L, JobInfo.BACKOFF_POLICY_LINEAR) //设置job失败的退避/重试策略
                    } else {
                        builder.setPeriodic(30 * 1000L) //设置间隔时间
                    }
                    builder.setPersisted(true)
                    try {
                        // Cancelling first replaces any existing job with the same id, and a
                        // failed schedule is only printed.
                        jobScheduler.cancel(39523)
                        jobScheduler.schedule(builder.build())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            //endregion
            //开启数据保存定时任务
            DataUploadManager.getInstance().uploadTrackPoints()
        }
    }
    //endregion
}
