package app.style

import android.util.Log

/** Logs this text at verbose level. */
fun String.logV() {
    Log.v("hbhzz", this)
}
