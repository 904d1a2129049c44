/*
 * Shows one ongoing, low-importance notification and keeps the service in the foreground with it.
 * start picks the start call the running Android version requires, and onStartCommand re-enters
 * the foreground on every start.
 */
package com.zenlemex.xcapp.location.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.zenlemex.base_library.callback.lifecycle.appContext
import com.zenlemex.hbhzz.R

/**
 * Foreground service that keeps the process, and so the location updates, alive while a track is
 * being recorded. TrackManager starts it and stops it with stopService.
 */
class LocationForceGroundService : Service() {

    companion object {
        private const val CHANNEL_ID = "track"
        private const val NOTIFICATION_ID = 39523

        /** Starts the service, or brings the running one to the foreground again. */
        fun start() {
            val cxt = appContext()
            val intent = Intent(cxt, LocationForceGroundService::class.java)
            // From Android 8 a background app must use startForegroundService, which obliges the
            // service to call startForeground soon after, as onStartCommand does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cxt.startForegroundService(intent)
            } else {
                cxt.startService(intent)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Channels exist only from Android 8; creating the same channel id again on a later start
        // leaves the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在记录巡河轨迹")
                .setOngoing(true)
                .build()
        startForeground(NOTIFICATION_ID, notification)
        // START_STICKY asks the system to recreate the service after killing it, running
        // onStartCommand again with a null intent.
        return START_STICKY
    }
}
