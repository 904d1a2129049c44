/*
 * Reacts to a logged-in user: a non-null value re-enables the login button and, if the fragment is
 * shown, opens MainActivity and finishes the host, which must be a LoginActivity.
 */
package app.login

import android.content.Intent
import androidx.lifecycle.Observer
import com.zenlemex.xcapp.model.UserBean
import com.zenlemex.xcapp.module.login.LoginActivity
import com.zenlemex.xcapp.module.login.LoginFragment
import com.zenlemex.xcapp.module.main.MainActivity

class LoginObserver(val fragment: LoginFragment) :
    Observer<UserBean> {
    override fun onChanged(it: UserBean?) {
        if (it != null) {
            fragment.setLoginBtnEnable(true)
            if (!fragment.isHidden) {
                (fragment.activity as LoginActivity).run {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        }
    }
}
