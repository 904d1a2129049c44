// Stand-in for the Kotlin Android Extensions synthetic view properties of layout enter_verify_code_step_2,
// on a view inflated from it (the Gradle plugin that generated them is not available).
package kotlinx.android.synthetic.main.enter_verify_code_step_2.view

import android.view.View
import android.widget.TextView
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.common.customview.VerificationView

val View.tvPhoneNum: TextView get() = findViewById(R.id.tvPhoneNum)
val View.tvSendVerifyCodeTip: TextView get() = findViewById(R.id.tvSendVerifyCodeTip)
val View.tvCodeErrorTip: TextView get() = findViewById(R.id.tvCodeErrorTip)
val View.tvCountdown: TextView get() = findViewById(R.id.tvCountdown)
val View.tvVerifyCodeConfirm: TextView get() = findViewById(R.id.tvVerifyCodeConfirm)
val View.verificationView: VerificationView get() = findViewById(R.id.verificationView)
