package com.zenlemex.xcapp.module.web.jsimpl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.network.AddressConfig
import com.zenlemex.hbhzz.R
import com.zenlemex.jsbridge.ProtocolJsBridge
import com.zenlemex.xcapp.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

/**
 * Exposes these methods to page JavaScript through JavascriptInterface; WebView runs such calls on
 * a background thread, so the navigation methods post their work to the main dispatcher.
 */
class ProtocolJsObject(val fragment: BaseFragment<*>) : ProtocolJsBridge {

    @JavascriptInterface
    override fun getAppName(): String {
        return fragment.getString(R.string.app_name)
    }

    @JavascriptInterface
    override fun getAppIcon(): String {
        // Requires mContext to be non-null, otherwise this throws.
        val drawable = ContextCompat.getDrawable(fragment.mContext!!, R.mipmap.ic_logo)

        var bitmap: Bitmap? = null
        // A bitmap drawable supplies its bitmap directly and a vector drawable is drawn at its
        // intrinsic size; any other drawable type leaves bitmap null, so the method returns an
        // empty string.
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
        } else if (drawable is VectorDrawable || drawable is VectorDrawableCompat) {
            bitmap = Bitmap.createBitmap(
                    drawable!!.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap!!)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }

        bitmap?.let {
            val baos = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val imgBytes = baos.toByteArray()
            var encodedStr: String? = null
            try {
                encodedStr = Base64.encodeToString(imgBytes, Base64.DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    baos.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // encodedStr stays null only when encoding threw, which yields the same empty result
            // as an unsupported drawable.
            return if (encodedStr == null) {
                ""
            } else {
                "data:image/png;base64," + encodedStr
            }
        }

        return ""
    }

    @JavascriptInterface
    override fun toMainPage() {
        // The agreement flag is stored first, then set on the previous back stack entry's
        // savedStateHandle so that screen can read it, and only then is this screen popped.
        GlobalScope.launch(Dispatchers.Main) {
            AddressConfig.mmkv.encode("isAgreeProtocol", true)
            fragment.nav()?.previousBackStackEntry?.savedStateHandle?.set("isAgreeProtocol", true)
            fragment.nav()?.popBackStack()
        }
    }

    @JavascriptInterface
    override fun quitSystem() {
        GlobalScope.launch(Dispatchers.Main) {
            // If the fragment has no activity, nothing happens.
            fragment.activity?.finish()
        }
    }

}
