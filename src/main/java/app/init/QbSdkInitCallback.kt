/*
 * Receives QbSdk pre-init callbacks and only logs whether the X5 view core was used.
 */
package app.init

import android.util.Log
import com.tencent.smtt.sdk.QbSdk

class QbSdkInitCallback : QbSdk.PreInitCallback {
    override fun onCoreInitFinished() {

    }

    override fun onViewInitFinished(isX5: Boolean) {
        Log.e("hello"," onViewInitFinished is $isX5")
    }
}
