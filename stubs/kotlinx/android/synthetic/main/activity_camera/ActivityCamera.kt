// Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_camera.
package kotlinx.android.synthetic.main.activity_camera

import android.app.Activity
import com.hbzhou.open.flowcamera.FlowCameraView
import com.zenlemex.hbhzz.R

val Activity.flowCamera: FlowCameraView
    get() = findViewById<FlowCameraView>(R.id.flowCamera)
