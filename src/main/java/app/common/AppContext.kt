package app.common

import android.content.Context
import android.net.ConnectivityManager

/**
 * Facade for app-wide helpers (here only the members that the track recording and upload call).
 */
object AppContext {

    /** True when the device has a connected network. */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The app-wide view model; TrackManager posts the recorded track to its trackLiveData. */
    fun appViewModel() = TrackLiveDataPlaceholder
}
