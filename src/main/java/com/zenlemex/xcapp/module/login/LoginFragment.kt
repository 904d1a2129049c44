/*
 * Runs the login screen. It binds LoginVM to the layout, and before the form is usable it checks
 * for a stored protocol agreement and two runtime permissions. init chooses one of three paths: go
 * to the protocol web page, show a permission dialog, or call loadData. Both the dialog path and
 * loadData run the same one-time startup: crash reporting, the X5 web engine, push registration
 * and track upload. The shared StartupState.phoneStateChecked flag makes sure it runs only once.
 * Login results arrive through LiveData on appViewModel, so initViewModel must assign loginVM
 * before getDataBindingConfig, init or observe use it.
 */
package com.zenlemex.xcapp.module.login

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.zenlemex.hbhzz.BR
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.base_library.base.DataBindingConfig
import app.click.navigateAction
import com.zenlemex.base_library.common.clickNoRepeat
import com.zenlemex.base_library.util.log
import com.zenlemex.xcapp.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.common.config.ApiConfig
import ext.main.app.common.startup.StartupState
import app.init.PushTokenCallback
import app.init.QbSdkInitCallback
import app.init.TrackUploader
import app.network.AddressConfig
import app.permission.PermissionRequester
import com.zenlemex.xcapp.common.upgrade.UpgradeHelper
import com.zenlemex.xcapp.databinding.FragmentLoginBinding
import com.zenlemex.xcapp.location.DataUploadManager
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import app.common.AppContext
import app.login.*
import kotlinx.android.synthetic.main.fragment_login.*

class LoginFragment: BaseFragment<FragmentLoginBinding>() {

    // checkPermission tests these same two permissions, and requestPermission asks for both in one
    // request.
    private val mPermissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    // @JvmField exposes this timestamp and the counter below as plain public fields with no
    // accessors. Nothing in this class reads or writes them.
    @JvmField
    var lastTime: Long = 0
    @JvmField
    var clickCount: Int = 0

    lateinit var loginVM: LoginVM
    // One shared listener instance is used for both input fields.
    private val onFocusChangeListener = InputFocusBackgroundListener.INSTANCE

    override fun initViewModel() {
        loginVM = getFragmentViewModel(LoginVM::class.java)
    }

    // Exposes loginVM to the layout under BR.vm. This reads loginVM, so it fails if initViewModel
    // has not run first.
    override fun getDataBindingConfig(): DataBindingConfig? {
        val config = DataBindingConfig(R.layout.fragment_login, loginVM)
        config.put(BR.vm, loginVM)
        return config
    }

    override fun initView() {
        etUsername.onFocusChangeListener = onFocusChangeListener
        etPassword.onFocusChangeListener = onFocusChangeListener
        // A stored username is copied in only when it is non-empty, so an empty stored value never
        // overwrites what the view model holds.
        if (AddressConfig.getUsername().isNotEmpty()) loginVM.username.set(AddressConfig.getUsername())
    }

    override fun init(savedInstanceState: Bundle?) {
        etUsername.onFocusChangeListener = onFocusChangeListener
        etPassword.onFocusChangeListener = onFocusChangeListener
        if (AddressConfig.getUsername().isNotEmpty()) loginVM.username.set(AddressConfig.getUsername())
        // This listens for an "isAgreeProtocol" value put into this back stack entry's saved
        // state, and LoginStateObserver reacts to it. Registering it before any navigation means
        // the observer is already in place when a value is written.
        nav()?.currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("isAgreeProtocol")
            ?.observe(viewLifecycleOwner, LoginStateObserver(this))
        // MMKV reads a missing key as false, so on a first launch the protocol page opens before
        // anything else.
        if (!AddressConfig.mmkv.decodeBool("isAgreeProtocol")) {
            nav()?.let {
                val bundle = Bundle()
                bundle.putString("loadUrl", ApiConfig.protocolUrl)
                bundle.putString("statusBarColor", "#ffffff")
                bundle.putBoolean("statusBarLight", true)
                it.navigateAction(R.id.action_loginFragment_to_androidWebFragment, bundle)
            }
        } else {
            // 无权限时，弹框获取权限
            if (!checkPermission()) {
                // With API 29 (Q) or lower, or with READ_PHONE_STATE already granted, startup runs
                // and the dialog offers "取消". Otherwise, for example on API 30 without that
                // permission, startup is skipped and the negative button reads "退出".
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || AppContext.hasPermission(
                        mContext, Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    if (!StartupState.phoneStateChecked) {
                        // The flag is set before the SDK calls, so a later loadData or a repeat of
                        // init skips this block.
                        StartupState.phoneStateChecked = true
                        AppContext.getAppViewModel()
                        CrashReport.initCrashReport(BaseApp.getContext(), UpgradeHelper.buglyAppId, false)
                        val map = HashMap<String, Any>()
                        map["use_speedy_classloader"] = true
                        map["use_dexloader_service"] = true
                        QbSdk.initTbsSettings(map)
                        QbSdk.initX5Environment(BaseApp.getContext(), QbSdkInitCallback())
                        XGPushConfig.enableOtherPush(BaseApp.getContext(), false)
                        XGPushConfig.enableDebug(BaseApp.getContext(), true)
                        XGPushManager.registerPush(BaseApp.getContext(), PushTokenCallback())
                        val manager = DataUploadManager.getInstance()
                        manager.dataUploadListener = TrackUploader()
                        manager.uploadTrackPoints()
                    }
                    // This dialog appears whether or not the startup block above ran.
                    showPermissionDialog("取消")

                } else {
                    showPermissionDialog("退出")
                }
            } else {
                loadData()
            }
        }
    }

    // Returns true only when both READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE are granted.
    fun checkPermission(): Boolean {
        return AppContext.hasPermission(
            mContext,
            Manifest.permission.READ_PHONE_STATE
        ) && AppContext.hasPermission(
            mContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    // The dialog cannot be cancelled, so one of its two buttons must be pressed. negativeText also
    // goes to ExitConfirmClickListener, so that listener can act on which label was shown.
    fun showPermissionDialog(negativeText: String) {
        AlertDialog.Builder(mContext)
            .setCancelable(false)
            .setPositiveButton("去允许", LoginCancelListener(this))
            .setNegativeButton(negativeText, ExitConfirmClickListener(negativeText, this))
            .setMessage(getString(R.string.permission_tip1))
            .create().show()
    }

    fun requestPermission() {
        // The spread passes both permissions. The safe call skips observing if the requester
        // returns null.
        PermissionRequester(this).request(*mPermissions)?.observe(
            this,
            LoginPermissionObserver(this)
        )
    }

    // This is the same guarded startup as in init. Whichever path runs first performs it.
    override fun loadData() {
        if (!StartupState.phoneStateChecked) {
            StartupState.phoneStateChecked = true
            AppContext.getAppViewModel()
            CrashReport.initCrashReport(BaseApp.getContext(), UpgradeHelper.buglyAppId, false)
            val map = HashMap<String, Any>()
            map["use_speedy_classloader"] = true
            map["use_dexloader_service"] = true
            QbSdk.initTbsSettings(map)
            QbSdk.initX5Environment(BaseApp.getContext(), QbSdkInitCallback())
            XGPushConfig.enableOtherPush(BaseApp.getContext(), false)
            XGPushConfig.enableDebug(BaseApp.getContext(), true)
            XGPushManager.registerPush(BaseApp.getContext(), PushTokenCallback())
            val manager = DataUploadManager.getInstance()
            manager.dataUploadListener = TrackUploader()
            manager.uploadTrackPoints()
        }
        // 8 * 3600 * 1000 = 28,800,000 ms, which is eight hours. If upgradeNoticeTime was never
        // stored, decodeLong gives 0, the difference is the whole epoch time, and the no-argument
        // check runs.
        if (System.currentTimeMillis() - AddressConfig.mmkv.decodeLong("upgradeNoticeTime") > 8 * 3600 * 1000) {
            Beta.checkUpgrade()
        } else {
            // Inside the eight-hour window, the check is called with the flags false and true
            // instead.
            Beta.checkUpgrade(false, true)
        }
    }

    // Disabling the button also shows the progress bar and switches the label to the in-progress
    // text. Within this class only the false case is called, right after a login request is sent.
    fun setLoginBtnEnable(isEnable: Boolean) {
        tvLogin.isEnabled = isEnable
        if (isEnable) {
            tvLogin.text = "登录"
            pbLogin.visibility = View.GONE
        } else {
            tvLogin.text = "正在登录"
            pbLogin.visibility = View.VISIBLE
        }
    }

    // Each observer receives this fragment. The token and user observers watch appViewModel, which
    // is where login results are sent.
    override fun observe() {
        loginVM.errorLiveData.observe(this, LoginErrorObserver(this))
        appViewModel.tokenInfo.observe(this, LoginTokenObserver(this))
        appViewModel.userBean.observe(this, LoginObserver(this))
    }

    override fun onClick() {
        ivLoginIcon.setOnClickListener(HiddenEntryClickListener(this))
        // clickNoRepeat wraps these six views, and the when below picks the branch by view id.
        clickNoRepeat(ivClear, ivPasswordVisibility, cbRemPwd, tvForgetPwd, tvLogin, tvLoginPhone) {
            when (it.id) {
                R.id.tvLogin -> {
                    (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                        hideSoftInputFromWindow(etUsername.applicationWindowToken, 0)
                    }
                    (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                        hideSoftInputFromWindow(etPassword.applicationWindowToken, 0)
                    }
                    // An empty username or password shows a toast and returns before the login
                    // call, so the button stays enabled.
                    if (loginVM.username.get()!!.isEmpty()) {
                        AppContext.showToast("请填写用户名"); return@clickNoRepeat
                    }
                    if (loginVM.password.get()!!.isEmpty()) {
                        AppContext.showToast("请填写密码"); return@clickNoRepeat
                    }
                    "登录".log()
                    // appViewModel.tokenInfo is passed in so the result arrives at the
                    // LoginTokenObserver registered in observe().
                    loginVM.loginRepo.value.login(
                        loginVM.username.get()!!,
                        loginVM.password.get()!!,
                        appViewModel.tokenInfo
                    )
                    setLoginBtnEnable(false)
                }
                R.id.tvForgetPwd -> {
                    // Navigation is allowed only when more than 60,000 ms have passed since the
                    // last code time. For example, a code sent 45 s ago gives 45,000, which is not
                    // above 60,000, so the phone_error_4 toast shows instead.
                    if (System.currentTimeMillis() - AddressConfig.getLastCodeTime() > 60000) {
                        nav()?.let { it.navigateAction(R.id.action_loginFragment_to_retrievePwdFragment) }
                    } else {
                        AppContext.showToast(getString(R.string.phone_error_4))
                    }
                }
                R.id.ivClear -> loginVM.username.set("")
                // This flips the visibility flag that the bound layout reads.
                R.id.ivPasswordVisibility -> { loginVM.passwordVisible.set(!loginVM.passwordVisible.get()!!) }
                R.id.tvLoginPhone -> {
                    nav()?.let { it.navigateAction(R.id.action_loginFragment_to_phoneLoginFragment) }
                }
            }
        }
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_login
    }

    override fun setStatusColor() {
        // Uses the login_status color with light mode turned off.
        AppContext.statusBar(this).apply {
            setColor(resources.getColor(R.color.login_status))
            setLightMode(false)
        }
    }
}
