// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_web (the Gradle
// plugin that generated them is not available): each name finds its view by id.
package kotlinx.android.synthetic.main.fragment_web

import androidx.fragment.app.Fragment
import com.tencent.smtt.sdk.WebView
import com.zenlemex.hbhzz.R

val Fragment.webView: WebView
    get() = requireView().findViewById<WebView>(R.id.webView)
