// Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_push (the Gradle
// plugin that generated them is not available): each name finds its view by id.
package kotlinx.android.synthetic.main.activity_push

import android.app.Activity
import android.widget.TextView
import com.zenlemex.hbhzz.R

val Activity.tvParam: TextView
    get() = findViewById<TextView>(R.id.tvParam)
