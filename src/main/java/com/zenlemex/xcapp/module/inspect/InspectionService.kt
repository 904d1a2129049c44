/*
 * Runs as a started service that cannot be bound and ties two observers to the shared patrol
 * state. The observers attach in onCreate and detach in onDestroy, and the public fields hold the
 * window state they work on.
 */
package com.zenlemex.xcapp.module.inspect

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import app.inspection.InspectionVisibilityObserver
import app.inspection.OverlayObserver

/**
 * Keep-alive while patrolling: a 20x3 px overlay window (OverlayObserver) follows
 * InspectionServiceVM.inspectingState, and so does the floating view's visibility.
 */
class InspectionService : Service() {
    var overlayAdded = false
    lateinit var windowManager: WindowManager
    var overlayView: View? = null
    @JvmField
    var floatView: View? = null
    private val overlayObserver = OverlayObserver(this)
    private val visibilityObserver = InspectionVisibilityObserver(this)

    override fun onCreate() {
        super.onCreate()
        // observeForever has no lifecycle, so both observers must be removed by hand in onDestroy.
        // A state that is already set reaches them at once.
        InspectionServiceVM.inspectingState.observeForever(overlayObserver)
        InspectionServiceVM.inspectingState.observeForever(visibilityObserver)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Feeds false, as a stopped patrol would, so the overlay goes away with the service even
        // while inspectingState is still true.
        overlayObserver.onChanged(false)
        InspectionServiceVM.inspectingState.removeObserver(overlayObserver)
        InspectionServiceVM.inspectingState.removeObserver(visibilityObserver)
        super.onDestroy()
    }
}
