package com.zenlemex.xcapp.module.cameraX

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.camera.CameraXFinishCallback
import com.zenlemex.hbhzz.R
import com.hbzhou.open.flowcamera.listener.FlowCameraListener
import kotlinx.android.synthetic.main.activity_camera.*
import java.io.File

class CameraXActivity : AppCompatActivity(){

    companion object {
        const val resultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        // 259 is the capture mode used when the launching Intent carries no "captureMode" extra.
        val captureMode = intent.getIntExtra("captureMode", 259)
        flowCamera.setBindToLifecycle(this)
        flowCamera.setCaptureMode(captureMode)
        flowCamera.setRecordVideoMaxTime(10)

        flowCamera.setFlowCameraListener(object : FlowCameraListener {
            override fun captureSuccess(file: File) {
                // The caller tells the two outcomes apart by result code: 1 from b, 2 from a; both
                // put the file path under "mediaPath".
                setResult(
                    1,
                    Intent().putExtra("mediaPath", file.absolutePath)
                )
                finish()
            }

            override fun recordSuccess(file: File) {
                setResult(
                    2,
                    Intent().putExtra("mediaPath", file.absolutePath)
                )
                finish()
            }

            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
               val errorText = "$videoCaptureError----$message---$cause"
            }

        })
        flowCamera.setLeftClickListener(CameraXFinishCallback(this))
    }


}
