/*
 * Opens MainActivity and finishes the host, which must be a LoginActivity, once a non-null user
 * arrives while the fragment is shown; unlike LoginObserver, it does not re-enable any button.
 */
package login.phone

import android.content.Intent
import androidx.lifecycle.Observer
import com.zenlemex.xcapp.model.UserBean
import com.zenlemex.xcapp.module.login.LoginActivity
import com.zenlemex.xcapp.module.login.phone.PhoneLoginFragment
import com.zenlemex.xcapp.module.main.MainActivity

class PhoneLoginObserver(val fragment: PhoneLoginFragment) : Observer<UserBean> {
    override fun onChanged(t: UserBean?) {
        if (t != null) {
            if (!fragment.isHidden) {
                (fragment.activity as LoginActivity).run {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        }
    }
}
