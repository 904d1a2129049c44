/*
 * Shows the current user's profile screen and lets the user start an update check. View-model
 * setup copies any cached user's name, mobile and org names into MineVM fields. Lazy init
 * refetches the user by session token into the app-wide userBean live data, which observe()
 * watches. Tapping the upgrade row runs the check with UpgradeCallback.
 */
package com.zenlemex.xcapp.module.main.mine

import android.Manifest

import app.common.AppContext
import app.media.AuthSession

import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.common.clickNoRepeat
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.LazyVmFragment
import com.zenlemex.xcapp.databinding.FragmentMineBinding
import com.zenlemex.xcapp.model.UserBean

import app.mine.repo.UpgradeVisibilityObserver
import app.mine.repo.UserInfoObserver
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : LazyVmFragment<FragmentMineBinding>() {

    // Set to true when the upgrade row is tapped; nothing in this file resets it.
    @JvmField
    var isClicked = false

    /** Click proxy bound to the layout. */
    inner class ProxyClick {
        @JvmField
        val fragment = this@MineFragment
    }

    @JvmField
    val permissions = arrayOf(
        Manifest.permission.CAMERA
    )

    override fun getLayoutId(): Int? = R.layout.fragment_mine

    // mineVM is lateinit, so this must run after initViewModel or reading it throws.
    override fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(R.layout.fragment_mine, mineVM)
            .apply {
                this.put(BR.vm, mineVM)
                this.put(BR.click, ProxyClick())
            }
    }

    lateinit var mineVM: MineVM


    override fun initViewModel() {
        mineVM = getFragmentViewModel(MineVM::class.java)

        // Only a user already cached in the app view model is used here; if there is none, the
        // fields are left unset.
        val userBean = appViewModel.userBean.value

        if (userBean != null) {
            mineVM.name.set(userBean.obj?.userInfo?.NAME)
            mineVM.info.set(userBean.obj?.userInfo?.MOBILE)
            mineVM.description.set(getUserDescription(userBean))
        }


    }

    override fun lazyInit() {
        loadData()
    }


    // Returns the org names as text, or an empty string when userInfo or ORG_NAMES is null.
    fun getUserDescription(userBean: UserBean): String {
        val user = userBean.obj?.userInfo
        return if (user?.ORG_NAMES != null) {
            user.ORG_NAMES.toString()
        } else {
            ""
        }
    }


    override fun initView() {


    }

    override fun observe() {
        appViewModel.userBean.observe(this, UserInfoObserver(this)) // 观察使用者信息
        appViewModel.hasUpgrade.observe(this,UpgradeVisibilityObserver(this))
    }

    // Does nothing without a session token; otherwise the repo posts the fetched user into the
    // same userBean live data that observe() watches.
    override fun loadData() {
        AuthSession.token?.let { token ->
            mineVM.repo.queryUserByToken(token,AppContext.getAppViewModel().userBean)
        }
    }

    override fun onClick() {
        clickNoRepeat(llUpgradeLayout, interval = 1000L) {
            // A tap on the upgrade row sets the flag, then runs the update check with
            // UpgradeCallback.
            if(it.id ==R.id.llUpgradeLayout){
                // 升级
                isClicked = true
                AppContext.checkUpdate(mActivity,true, UpgradeCallback(this))
            }
        }
    }




}
