/*
 * Runs a three-step password reset inside one fragment by inflating three step layouts and putting
 * them into one content container, starting with step 1. The click handler checks input locally,
 * then calls the view model's repo, which reports into the view model's LiveData fields. observe()
 * attaches observer classes to those fields, and they get this fragment so they can read and
 * change its state. That state is phoneNumber, mEnterVerifyCode, mEnterVerifyCodeFinished and the
 * step views. retrievePwdVM stays null until initViewModel runs, and every use of it goes through
 * a safe call, so anything earlier silently does nothing.
 */
package com.zenlemex.xcapp.module.login.retrievepwd

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.common.ext.initToolbar
import app.common.AppContext
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.common.clickNoRepeat
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.BaseFragment
import app.network.AddressConfig
import com.zenlemex.xcapp.databinding.FragmentRetrievePwdBinding
import java.util.regex.Pattern
import login.retrieve.*

class RetrievePwdFragment :
    BaseFragment<FragmentRetrievePwdBinding>() {

    @SuppressLint("InflateParams")
    override fun init(savedInstanceState: Bundle?) {
        requireView().findViewById<CenterTitleToolbar>(R.id.toolbar).initToolbar(
            mContext,
            "找回密码"
        ) { nav()?.navigateUp() }
        // Each step view is inflated with no parent, so it can be added to or taken out of the
        // container later. The lint warning this triggers is suppressed above.
        viewStep1 = layoutInflater.inflate(R.layout.enter_phone_number_step_1, null)
        viewStep2 = layoutInflater.inflate(R.layout.enter_verify_code_step_2, null)
        viewStep3 = layoutInflater.inflate(R.layout.retrieve_password_step_3, null)
        requireView().findViewById<FrameLayout>(R.id.flContentLayout).addView(viewStep1)
    }

    lateinit var viewStep1: View
    // Internal so JumpToStep2Callback, in the same module, can hide the code error tip inside it.
    internal lateinit var viewStep2: View
    lateinit var viewStep3: View

    @SuppressLint("InflateParams")
    override fun initView() {
        requireView().findViewById<CenterTitleToolbar>(R.id.toolbar).initToolbar(
            mContext,
            "找回密码"
        ) { nav()?.navigateUp() }

        viewStep1 = layoutInflater.inflate(R.layout.enter_phone_number_step_1, null)
        viewStep2 = layoutInflater.inflate(R.layout.enter_verify_code_step_2, null)
        viewStep3 = layoutInflater.inflate(R.layout.retrieve_password_step_3, null)

        requireView().findViewById<FrameLayout>(R.id.flContentLayout).addView(viewStep1)
    }

    override fun loadData() {

    }

    override fun initViewModel() {

        retrievePwdVM = this.getFragmentViewModel(RetrievePwdVM::class.java)
    }

    // Null until initViewModel, so the binding config and observers only get a real view model if
    // they run after it.
    private var retrievePwdVM: RetrievePwdVM? = null
    override fun getLayoutId(): Int? {
        return R.layout.fragment_retrieve_pwd
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Reads retrievePwdVM at call time, so the binding variable vm is null if the view model
        // is not yet created.
        val config = DataBindingConfig(R.layout.fragment_retrieve_pwd, retrievePwdVM)
        config.put(BR.vm, retrievePwdVM)
        return config
    }

    override fun onClick() {
        // One handler serves buttons from all three step views and branches on the clicked view's
        // id.
        clickNoRepeat(
            viewStep1.findViewById<TextView>(R.id.tvPhoneNumNext),
            viewStep2.findViewById<TextView>(R.id.tvVerifyCodeConfirm),
            viewStep2.findViewById<TextView>(R.id.tvCountdown),
            viewStep3.findViewById<TextView>(R.id.tvNewPwdConfirm)
        ) {
            when (it.id) {

                R.id.tvPhoneNumNext -> {
                    // Set only here. It is lateinit, so the resend and confirm branches that read
                    // it throw UninitializedPropertyAccessException if step 1 never got this far.
                    phoneNumber =
                        viewStep1.findViewById<EditText>(R.id.etPhoneNum).text.toString()
                    // The empty check comes first, so a blank field gets its own message rather
                    // than the format error.
                    if (phoneNumber.isEmpty()) {
                        viewStep1.findViewById<TextView>(R.id.tvPhoneErrorTip)
                            .setText(getString(R.string.phone_error_1))
                        viewStep1.findViewById<TextView>(R.id.tvPhoneErrorTip).visibility =
                            View.VISIBLE
                        return@clickNoRepeat
                    }
                    //电话号码不同校验
                    if (phoneNumber.length != 11 || !Pattern.compile("^((13[0-9])|(14[5-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8,9])|)\\d{8}\$")
                            .matcher(phoneNumber).matches()
                    ) {
                        // Reached when the input is not 11 characters or fails the prefix pattern.
                        // For example, 13812345678 passes (138, then eight digits), while
                        // 12345678901 fails because no prefix starts with 12.
                        viewStep1.findViewById<TextView>(R.id.tvPhoneErrorTip)
                            .setText(getString(R.string.phone_error_2))
                        viewStep1.findViewById<TextView>(R.id.tvPhoneErrorTip).visibility =
                            View.VISIBLE
                        return@clickNoRepeat
                    }
                    //60s校验
                    if (System.currentTimeMillis() - AddressConfig.getLastCodeTime() < 1000 * 60) {
                        // Shown when under 60,000 ms have passed since
                        // AddressConfig.getLastCodeTime(). For example, a code sent 45 s ago gives
                        // 45000 < 60000, so no request is made.
                        viewStep1.findViewById<TextView>(R.id.tvPhoneErrorTip)
                            .setText(getString(R.string.phone_error_4))
                        viewStep1.findViewById<TextView>(R.id.tvPhoneErrorTip).visibility =
                            View.VISIBLE
                        return@clickNoRepeat
                    }
                    // All checks passed, so any earlier tip is cleared before the code is
                    // requested.
                    viewStep1.findViewById<TextView>(R.id.tvPhoneErrorTip).visibility =
                        View.GONE
                    sendYzm(phoneNumber)
                }

                R.id.tvVerifyCodeConfirm -> {
                    // Clicks are ignored until JumpToStep2Callback reports finished entry, and
                    // mEnterVerifyCode holds the text from that moment.
                    if (mEnterVerifyCodeFinished) {
                        val mobile = phoneNumber
                        retrievePwdVM?.let { vm ->
                            vm.repo.checkYzm(
                                mobile,
                                mEnterVerifyCode,
                                vm.checkYzmData
                            )
                        }
                    }

                }

                R.id.tvCountdown -> {
                    // The toast appears before the request is made and does not depend on its
                    // result. This branch skips the 60 s check and relies on the countdown keeping
                    // this view unclickable while it runs.
                    AppContext.showToast("验证码已发送")
                    viewStep2.findViewById<TextView>(R.id.tvSendVerifyCodeTip).visibility =
                        View.VISIBLE
                    viewStep2.findViewById<TextView>(R.id.tvPhoneNum).visibility = View.VISIBLE
                    viewStep2.findViewById<TextView>(R.id.tvCodeErrorTip).visibility =
                        View.GONE
                    this.sendYzm(phoneNumber)

                }

                R.id.tvNewPwdConfirm -> {
                    // The checks run in order (empty, then length, then mismatch), and the first
                    // failure sets tvErrorTip and stops.
                    val newPwd = viewStep3.findViewById<EditText>(R.id.etNewPwd).text.toString()
                    val ensurePwd =
                        viewStep3.findViewById<EditText>(R.id.etNewPwdEnsure).text.toString()
                    if (newPwd.isEmpty() || ensurePwd.isEmpty()) {
                        viewStep3.findViewById<TextView>(R.id.tvErrorTip).setText(
                            getString(
                                R.string.password_error_1
                            )
                        )
                        viewStep3.findViewById<TextView>(R.id.tvErrorTip).visibility =
                            View.VISIBLE
                        return@clickNoRepeat
                    }
                    // Both entries must be 6 to 12 characters inclusive. For example, a
                    // 5-character entry shows password_error_2 even if the two match.
                    if (newPwd.length < 6 || newPwd.length > 12 || ensurePwd.length < 6 || ensurePwd.length > 12) {
                        viewStep3.findViewById<TextView>(R.id.tvErrorTip).setText(
                            getString(
                                R.string.password_error_2
                            )
                        )
                        viewStep3.findViewById<TextView>(R.id.tvErrorTip).visibility =
                            View.VISIBLE
                        return@clickNoRepeat
                    }
                    if (newPwd != ensurePwd) {
                        viewStep3.findViewById<TextView>(R.id.tvErrorTip).setText(
                            getString(
                                R.string.password_error_3
                            )
                        )
                        viewStep3.findViewById<TextView>(R.id.tvErrorTip).visibility =
                            View.VISIBLE
                        return@clickNoRepeat
                    }
                    viewStep3.findViewById<TextView>(R.id.tvErrorTip).visibility = View.GONE
                    // The id comes from the step 2 check result. If checkYzmData has no value or
                    // id yet, nothing is sent and no tip is shown.
                    retrievePwdVM?.checkYzmData?.value?.id?.let { id ->
                        retrievePwdVM?.let { vm ->
                            vm.repo.retrievePwd(id, newPwd, vm.retrievePwdData)
                        }
                    }
                }
                else -> ""
            }

        }


    }

    // The result lands in yzmData, which RetrieveStep2Observer watches. Nothing happens when the
    // view model is null.
    private fun sendYzm(phoneNumber: String) {
        retrievePwdVM?.let { vm ->
            vm.repo.sendYzm(phoneNumber, vm.yzmData)
        }
    }

    // Written by JumpToStep2Callback and read by the tvVerifyCodeConfirm branch.
    internal var mEnterVerifyCodeFinished = false
    lateinit var phoneNumber: String
    internal var mEnterVerifyCode = ""

    // Each observer is bound to this fragment's lifecycle and gets the fragment itself. The
    // observers are only registered if the view model already exists.
    override fun observe() {
        retrievePwdVM?.errorData?.observe(
            this,
            RetrieveErrorObserver(this)
        )
        retrievePwdVM?.yzmData?.observe(
            this,
            RetrieveStep2Observer(this)
        )
        retrievePwdVM?.checkYzmData?.observe(
            this,
            RetrieveStep3Observer(this)
        )
        retrievePwdVM?.retrievePwdData?.observe(
            this,
            PasswordResetSuccessObserver(this)
        )
    }

    // Exposed as a plain field through @JvmField. It counts 60,000 ms in 1,000 ms ticks and keeps
    // the resend view disabled until it finishes.
    @JvmField
    var countDownTimer: CountDownTimer? = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

            viewStep2.findViewById<TextView>(R.id.tvCountdown).isClickable = false
            // Integer division drops the remainder; for example, 42,300 ms left shows 重新发送（42s）.
            viewStep2.findViewById<TextView>(R.id.tvCountdown).setText(
                String.format("重新发送（%ds）", millisUntilFinished / 1000)
            )
        }

        override fun onFinish() {
            // Re-enables resend once the full 60 s have passed.
            viewStep2.findViewById<TextView>(R.id.tvCountdown).isClickable = true
            viewStep2.findViewById<TextView>(R.id.tvCountdown).setText("重新发送")

        }
    }

    override fun onDestroy() {
        // Cancelling and clearing the timer stops ticks from touching viewStep2 after destruction,
        // and later countDownTimer?. calls become no-ops.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
