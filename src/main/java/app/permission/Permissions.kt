/*
 * Attaches a PermissionFragment to the given fragment's child manager, or reuses the one already
 * there. Each request gives that fragment a new LiveData result, then posts the permissions to a
 * main-looper handler, whose callback calls requestPermissions. Callers observe the returned
 * LiveData.
 */
package app.permission

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

class PermissionRequester(fragment: Fragment) {

    private val handler =
        Handler(Looper.getMainLooper(), PermissionMessageCallback(this))

    @Volatile
    internal var permissionFragment: PermissionFragment

    init {
        val fragmentManager = fragment.childFragmentManager
        // Looking up the tag first keeps a second requester on the same parent from adding a
        // duplicate fragment.
        if (fragmentManager.findFragmentByTag("permissions") == null) {
            permissionFragment = PermissionFragment()
            fragmentManager.beginTransaction().add(
                permissionFragment,
                "permissions"
            ).commitAllowingStateLoss()
        } else {
            permissionFragment =
                fragmentManager.findFragmentByTag("permissions") as PermissionFragment
        }
    }

    /**
     * 权限请求 可变参数
     */
    fun request(vararg permissions: String): MutableLiveData<LoginCheckResult> {
        return requestArray(permissions)
    }

    fun requestArray(permissions: Array<out String>): MutableLiveData<LoginCheckResult> {
        //初始化
        permissionFragment.result = MutableLiveData()
        // Posting defers requestPermissions to the main looper, so it runs there from whichever
        // thread called request.
        handler.obtainMessage(1, permissions).sendToTarget()
        return permissionFragment.result
    }
}
