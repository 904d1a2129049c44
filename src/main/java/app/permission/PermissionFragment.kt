package app.permission

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** Headless fragment (tag "permissions") that asks for permissions and posts the outcome. */
class PermissionFragment : Fragment() {
    val requestCode = 1
    var result = MutableLiveData<LoginCheckResult>()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        result.value = when {
            denied.isEmpty() -> LoginCheckResult.Granted
            denied.any { !shouldShowRequestPermissionRationale(it) } -> LoginCheckResult.DeniedForever(denied.toTypedArray())
            else -> LoginCheckResult.Denied(denied.toTypedArray())
        }
    }
}
