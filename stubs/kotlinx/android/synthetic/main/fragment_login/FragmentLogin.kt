// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_login (the Gradle
// plugin that generated them is not available): each name finds its view by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_login

import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlemex.hbhzz.R

val Fragment.etUsername: EditText get() = requireView().findViewById(R.id.etUsername)
val Fragment.etPassword: EditText get() = requireView().findViewById(R.id.etPassword)
val Fragment.tvLogin: TextView get() = requireView().findViewById(R.id.tvLogin)
val Fragment.pbLogin: ProgressBar get() = requireView().findViewById(R.id.pbLogin)
val Fragment.ivLoginIcon: ImageView get() = requireView().findViewById(R.id.ivLoginIcon)
val Fragment.ivClear: ImageView get() = requireView().findViewById(R.id.ivClear)
val Fragment.ivPasswordVisibility: ImageView get() = requireView().findViewById(R.id.ivPasswordVisibility)
val Fragment.cbRemPwd: CheckBox get() = requireView().findViewById(R.id.cbRemPwd)
val Fragment.tvForgetPwd: TextView get() = requireView().findViewById(R.id.tvForgetPwd)
val Fragment.tvLoginPhone: TextView get() = requireView().findViewById(R.id.tvLoginPhone)
