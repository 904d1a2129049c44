/*
 * Turns a message whose what is 1 into a permission request: its obj, an array of permission
 * names, goes to the owner's permission fragment with that fragment's request code.
 */
package app.permission

import android.os.Handler
import android.os.Message

class PermissionMessageCallback(private val owner: PermissionRequester) :
    Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            1 -> {
                val array: Array<String> =
                    message.obj as Array<String>
                owner.permissionFragment.requestPermissions(
                    array,
                    owner.permissionFragment.requestCode
                )
                return true
            }
        }
        // Returning false for other codes lets the Handler fall back to its own handleMessage.
        return false
    }
}
