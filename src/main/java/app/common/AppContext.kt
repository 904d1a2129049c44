package app.common

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.xcapp.base.BaseVMApp
import com.zenlemex.xcapp.module.app.AppViewModel

/**
 * App-wide helpers: the app-scope view model, permission and network checks.
 */
object AppContext {
    @JvmStatic
    fun getAppViewModel(): AppViewModel =
        BaseVMApp.instance.getAppViewModelProvider().get(AppViewModel::class.java)

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The status bar of [fragment]'s activity window. */
    @JvmStatic
    fun statusBar(fragment: Fragment) = StatusBar(fragment.requireActivity().window)

    class StatusBar(private val window: Window) {
        fun setColor(color: Int) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }

        /** True: dark icons and text, for a light status bar. */
        fun setLightMode(light: Boolean) {
            val decor = window.decorView
            val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decor.systemUiVisibility = if (light) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
        }
    }

    @JvmStatic
    fun showToast(msg: String?) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
