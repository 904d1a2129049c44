/*
 * Adds or removes a tiny system overlay window for InspectionService whenever an observed Boolean
 * changes. True checks the overlay permission by reflection, then adds a blank 20 by 3 pixel
 * TextView at the top-left corner once, storing windowManager, overlayView and overlayAdded on the
 * service. False removes that view and resets those fields.
 */
package app.inspection

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zenlemex.xcapp.module.inspect.InspectionService

class OverlayObserver(private val service: InspectionService) : Observer<Boolean> {
    override fun onChanged(visible: Boolean?) {
        val sdk = Build.VERSION.SDK_INT
        // A null value throws here through the non-null assertion.
        if (visible!!) {

            //需要开启
            //是否有悬浮框的权限
            var hasDrawOverlays = true
            // Settings.canDrawOverlays is static, so invoke gets a null receiver; if the
            // reflective call fails, the flag stays true and the overlay is still attempted.
            try {
                val aClass: Class<Settings> = Settings::class.java
                val canDrawOverlays = aClass.getDeclaredMethod("canDrawOverlays", Context::class.java)
                hasDrawOverlays = canDrawOverlays.invoke(null, service) as Boolean
            } catch (e: Exception) {
                Log.e("ServiceUtils", Log.getStackTraceString(e))
            }
            // overlayAdded stops a second true value from adding another window while the first is
            // in place.
            if (hasDrawOverlays && !service.overlayAdded) {
                service.overlayAdded = true

                service.windowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                //获取手机屏幕像素宽高
                val dm = DisplayMetrics()
                val defaultDisplay = service.windowManager.defaultDisplay
                defaultDisplay.getMetrics(dm)

                //LayoutParams类
                val layoutParams = WindowManager.LayoutParams()
                // 判断系统类型
                if (sdk >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
                }

                layoutParams.format = PixelFormat.RGBA_8888
                // The window never takes focus, and touches outside it go on to the windows
                // behind.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                layoutParams.width = 20
                layoutParams.height = 3
                layoutParams.gravity = Gravity.START or Gravity.TOP
                val textView = TextView(service.applicationContext)
                textView.text = " "
                service.overlayView = textView
                //将View添加ToWindow中
                service.windowManager.addView(textView, layoutParams)

            }

        } else {
            //需要关闭
            if (service.overlayView != null && service.overlayView?.windowToken != null) {
                service.windowManager.removeView(service.overlayView)
                service.overlayView = null
                service.overlayAdded = false
            }

        }
    }
}
