// Stand-in for the Kotlin Android Extensions synthetic view properties of layout enter_phone_number_step_1,
// on a view inflated from it (the Gradle plugin that generated them is not available).
package kotlinx.android.synthetic.main.enter_phone_number_step_1.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenlemex.hbhzz.R

val View.etPhoneNum: EditText get() = findViewById(R.id.etPhoneNum)
val View.tvPhoneErrorTip: TextView get() = findViewById(R.id.tvPhoneErrorTip)
val View.tvPhoneNumNext: TextView get() = findViewById(R.id.tvPhoneNumNext)
