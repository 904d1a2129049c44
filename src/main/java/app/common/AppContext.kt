/*
 * Static helpers that Java callers reach through JvmStatic. They cover the app-scope AppViewModel,
 * permission and connectivity checks, status bar styling, toasts and unit conversions, ordering of
 * TreeNode lists, and the update check with its dialog. Most helpers read the application context
 * from BaseApp, so they need the application to have started. The tree helpers work as a pair:
 * sortNodes links and orders the nodes and sets their expansion, and filterVisibleNodes then keeps
 * those a tree view should show.
 */
package app.common

import android.app.Activity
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
import app.tree.TreeNode
import app.dialog.UpgradeDialog
import app.network.UpgradeChecker
import app.http.MonitorClient
import app.monitor.CheckSoftModel
import com.zenlemex.xcapp.base.BaseVMApp
import com.zenlemex.xcapp.module.app.AppViewModel

/**
 * App-wide helpers: the app-scope view model, permission and network checks.
 */
object AppContext {
    /**
     * ViewModelProvider.get gives back the same AppViewModel as long as the provider's store keeps
     * it, so callers share one instance.
     */
    @JvmStatic
    fun getAppViewModel(): AppViewModel =
        BaseVMApp.instance.getAppViewModelProvider().get(AppViewModel::class.java)

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no active network, and comparing with true turns
        // that null into false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The status bar of [fragment]'s activity window. */
    @JvmStatic
    fun statusBar(fragment: Fragment) = StatusBar(fragment.requireActivity().window)

    class StatusBar(private val window: Window) {
        fun setColor(color: Int) {
            // Without clearing the translucent flag and asking the window to draw the system bar
            // background, the statusBarColor assignment does not take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }

        /** True: dark icons and text, for a light status bar. */
        fun setLightMode(light: Boolean) {
            val decor = window.decorView
            val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // or sets only the light-status-bar bit, and and with inv() clears only that bit, so
            // the decor view's other system UI flags stay as they were.
            decor.systemUiVisibility = if (light) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
        }
    }

    @JvmStatic
    fun showToast(msg: String?) {
        android.widget.Toast.makeText(com.zenlemex.base_library.base.BaseApp.getContext(), msg, android.widget.Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * com.zenlemex.base_library.base.BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun toRadians(degrees: Double): Double = degrees * Math.PI / 180.0

    /** A GPS point in the map's coordinates: the stand-in map works in GPS (WGS-84) coordinates, so unchanged. */
    @JvmStatic
    fun toMapLatLng(latLng: com.amap.api.maps.model.LatLng?): com.amap.api.maps.model.LatLng? = latLng

    /** The latest patrol record of the token's user. */
    suspend fun executeRequest(service: app.network.ApiService, authorization: String, body: com.zenlemex.xcapp.model.request.GetLatestDataRequestBody) =
        service.getLatestPatrolData(authorization, body)
    @JvmStatic
    fun showErrorToast(msg: String?) = showToast(msg)
    /** [dp] in pixels on [context]'s screen. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Links [nodes] into a tree by pid and lists it depth first, each parent before its children;
     * nodes above [expandLevel] start expanded.
     */
    @JvmStatic
    fun <T : TreeNode<*>> sortNodes(nodes: List<T>, expandLevel: Int): MutableList<T> {
        // For a repeated id, the last node in the list wins the lookup.
        val byId = nodes.associateBy { it.id }
        for (node in nodes) {
            // A pid that matches no id leaves parent null, so that node is listed as a root.
            node.parent = byId[node.pid]
            // Children are appended in input order, so siblings keep their order from the list.
            node.parent?.children?.add(node)
        }
        val sorted = mutableListOf<T>()
        fun add(node: T) {
            sorted.add(node)
            // e.g. with expandLevel 2, nodes of depth 0 and 1 start expanded and deeper ones
            // collapsed; depth comes from TreeNode.
            node.setExpanded(node.depth < expandLevel)
            @Suppress("UNCHECKED_CAST")
            node.children.forEach { add(it as T) }
        }
        // Only roots start the walk, in input order; the recursion reaches each descendant through
        // children.
        nodes.filter { it.parent == null }.forEach { add(it) }
        return sorted
    }

    /** The nodes whose ancestors are all expanded. */
    @JvmStatic
    fun <T : TreeNode<*>> filterVisibleNodes(nodes: List<T>): MutableList<T> =
        nodes.filterTo(mutableListOf()) { node -> generateSequence(node.parent) { it.parent }.all { it.expanded } }

    // The update check and its dialog.
    /** Asks the monitoring code's update check for a newer version; [callback] gets it (on the main thread). */
    @JvmStatic
    fun checkUpdate(activity: Activity, silent: Boolean, callback: (CheckSoftModel) -> Unit) {
        // Returns at once; MonitorClient hands the request to its executor, and UpgradeChecker
        // receives the outcome later.
        MonitorClient.getInstance().checkUpdate(activity, UpgradeChecker(silent, callback, activity))
    }

    /** The new version's dialog; its button runs [onConfirm] with the version. */
    @JvmStatic
    fun showUpgradeDialog(activity: Activity, model: CheckSoftModel, onConfirm: (CheckSoftModel) -> Unit) {
        UpgradeDialog(activity).apply {
            // The dialog text is the version number and the description on two lines, e.g. "2.1"
            // followed by "Bug fixes".
            setContent("${model.versionNo}\n${model.updateDescription}")
            setOnConfirm { onConfirm(model) }
        }.show()
    }

    // Location helpers: the app context, and the address of a location service (the
    // route service answers with the stored server address).
    @JvmStatic
    fun getContext(): Context = BaseApp.getContext()

    @JvmStatic
    fun getGrsDomain(service: com.huawei.location.lite.common.grs.LocationNlpGrsServiceEnum): String = app.network.AddressConfig.baseUrl()

    // Views: text sizes given in sp.
    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float =
        android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}
