package app.common

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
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
}
