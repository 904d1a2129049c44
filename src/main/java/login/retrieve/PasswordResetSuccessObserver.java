/*
 * On any emission, whatever its value, shows a fixed success toast and pops the back stack through
 * the fragment's NavController.
 */
package login.retrieve;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.zenlemex.base_library.base.BaseVmFragment;
import com.zenlemex.xcapp.module.login.retrievepwd.RetrievePwdFragment;

import app.common.AppContext;

/**
 * Tells the user the password was changed and navigates back.
 */
public final class PasswordResetSuccessObserver
  implements Observer
{
  public final RetrievePwdFragment fragment;

  public PasswordResetSuccessObserver(RetrievePwdFragment paramRetrievePwdFragment)
  {
    this.fragment = paramRetrievePwdFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    BaseVmFragment localBaseVmFragment = this.fragment;
    AppContext.showToast("密码修改成功");
    NavController localNavController = localBaseVmFragment.nav();
    // nav() may return null; then the toast still shows but no navigation happens.
    if (localNavController != null) {
      localNavController.navigateUp();
    }
  }
}
