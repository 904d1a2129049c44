/*
 * Runs a two-step phone-number login: initView inflates a number-entry view and a code-entry view
 * and shows the first inside flContentLayout, and onClick checks input and asks the view model's
 * repository to send or check a code. Repository results come back through the view model's
 * yzmData, checkYzmData and errorData LiveData, and token and user data through appViewModel;
 * observe passes each to its own observer built with this fragment. JumpToStep2Callback reports
 * code entry, and its completion flag gates the confirm button. A sixty-second CountDownTimer
 * drives the resend label and is cancelled in onDestroy.
 */
package com.zenlemex.xcapp.module.login.phone

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.common.ext.initToolbar
import app.common.AppContext
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.common.clickNoRepeat
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import app.network.AddressConfig
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.databinding.FragmentPhoneLoginBinding
import kotlinx.android.synthetic.main.enter_phone_number_step_1.view.*
import kotlinx.android.synthetic.main.enter_verify_code_step_2.view.*
import kotlinx.android.synthetic.main.fragment_phone_login.*
import login.phone.*

class PhoneLoginFragment : BaseFragment<FragmentPhoneLoginBinding>() {

    // Null until initViewModel assigns it; sendYzm and checkYzm use a safe call, so before then a
    // click sends nothing.
    @JvmField
    var phoneLoginVM: PhoneLoginVM? = null

    // Both views are inflated without a parent in initView and must exist before onClick or the
    // timer reads them; only viewStep1 is added to the layout here.
    lateinit var viewStep1: View
    lateinit var viewStep2: View

    // Set only by JumpToStep2Callback; the confirm branch does nothing while it is false.
    private var mEnterVerifyCodeFinished: Boolean = false
    // First assigned when tvPhoneNumNext is pressed; the resend and confirm branches read it, so
    // they depend on that click having come first.
    lateinit var phoneNumber: String
    @JvmField
    var mEnterVerifyCode: String = ""


    @JvmField
    var countDownTimer: CountDownTimer? = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            viewStep2.tvCountdown.isClickable = false
            viewStep2.tvCountdown.text =
                java.lang.String.format("重新发送（%ds）", millisUntilFinished / 1000)
        }

        override fun onFinish() {
            viewStep2.tvCountdown.isClickable = true
            viewStep2.tvCountdown.text = "重新发送"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_login
    }

    // Reads phoneLoginVM when called, so the config carries null if this runs before
    // initViewModel.
    override fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(R.layout.fragment_phone_login, phoneLoginVM)
            .apply { put(BR.vm, phoneLoginVM) }
    }


    override fun initView() {
        toolbar.initToolbar(mContext, "手机号登录") {
            nav()?.navigateUp()
        }

        viewStep1 = layoutInflater.inflate(R.layout.enter_phone_number_step_1, null)
        viewStep2 = layoutInflater.inflate(R.layout.enter_verify_code_step_2, null)
        flContentLayout.addView(viewStep1)

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun loadData() {
    }

    override fun initViewModel() {
        phoneLoginVM = getFragmentViewModel(PhoneLoginVM::class.java)
    }

    override fun observe() {
        phoneLoginVM?.run {
            errorData?.observe(this@PhoneLoginFragment, PhoneLoginErrorObserver(this@PhoneLoginFragment))
        }

        phoneLoginVM?.run {
            yzmData.observe(this@PhoneLoginFragment, PhoneCodeSentObserver(this@PhoneLoginFragment))
        }

        phoneLoginVM?.run {
            checkYzmData.observe(
                this@PhoneLoginFragment,
                PhoneCodeCheckedObserver(this@PhoneLoginFragment)
            )
        }



        appViewModel.run {

            // Both LiveData belong to the shared appViewModel, but these observers follow this
            // fragment's lifecycle.
            tokenInfo.observe(this@PhoneLoginFragment, PhoneTokenObserver(this@PhoneLoginFragment))

            userBean.observe(
                this@PhoneLoginFragment,
                PhoneLoginObserver(this@PhoneLoginFragment)
            )
        }
    }

    override fun onClick() {

        clickNoRepeat(
            viewStep1.tvPhoneNumNext, viewStep2.tvVerifyCodeConfirm, viewStep2.tvCountdown
        ) { view ->
            when (view.id) {
                R.id.tvPhoneNumNext -> {
                    phoneNumber = viewStep1?.etPhoneNum?.text.toString()

                    if (phoneNumber.isEmpty()) {
                        viewStep1?.tvPhoneErrorTip?.text = getString(R.string.phone_error_1)
                        viewStep1?.tvPhoneErrorTip?.visibility = View.VISIBLE

                    } else if (phoneNumber.length != 11
                        || !java.util.regex.Pattern.compile("^((13[0-9])|(14[5-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8,9])|)\\d{8}$")
                            .matcher(phoneNumber).matches()
                    ) {
                        // Reached when the number is not 11 characters or fails the prefix
                        // pattern; 13812345678 passes, as 138 is listed and eight digits follow.
                        viewStep1?.tvPhoneErrorTip?.text = getString(R.string.phone_error_2)
                        viewStep1?.tvPhoneErrorTip?.visibility = View.VISIBLE

                    } else if (System.currentTimeMillis() - AddressConfig.getLastCodeTime() < 60000) {
                        // A code was requested less than a minute ago
                        viewStep1?.tvPhoneErrorTip?.text = getString(R.string.phone_error_4)
                        viewStep1?.tvPhoneErrorTip?.visibility = View.VISIBLE

                    } else {
                        // Reached only when at least 60000 ms have passed since the last code
                        // time; a request 30000 ms ago shows phone_error_4 instead.
                        viewStep1?.tvPhoneErrorTip?.visibility = View.GONE
                        sendYzm(phoneNumber)
                    }

                }
                // Resends to the stored phoneNumber without the last-code-time check; while the
                // timer ticks, the label is not clickable.
                R.id.tvCountdown -> {
                    AppContext.showToast("验证码已发送")
                    viewStep2?.tvSendVerifyCodeTip?.visibility = View.VISIBLE
                    viewStep2?.tvPhoneNum?.visibility = View.VISIBLE
                    viewStep2?.tvCodeErrorTip?.visibility = View.GONE
                    sendYzm(phoneNumber)
                }
                R.id.tvVerifyCodeConfirm -> {
                    // mEnterVerifyCode holds the text from the callback's last completed entry.
                    if (mEnterVerifyCodeFinished) {
                        checkYzm(phoneNumber, mEnterVerifyCode)
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onDestroy() {
        // Cancelling and clearing the timer stops further ticks from writing into viewStep2 after
        // destroy.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }

    // The result is posted into checkYzmData, which observe routes to PhoneCodeCheckedObserver.
    private fun checkYzm(phoneNumber: String, yzm: String) {
        phoneLoginVM?.run {
            repository().checkYzm(phoneNumber, yzm, checkYzmData)
        }
    }

    // The result is posted into yzmData, which observe routes to PhoneCodeSentObserver.
    private fun sendYzm(phoneNumber: String) {
        phoneLoginVM?.run {
            repository().sendYzm(phoneNumber, yzmData)
        }
    }

    // Receives the entered verification code and whether its input is complete
    inner class JumpToStep2Callback : (String, Boolean) -> Unit {

        override fun invoke(text: String, isEnd: Boolean) {
            // Editing after completion clears the flag but leaves the old mEnterVerifyCode in
            // place; the cleared flag keeps it from being submitted, and the error tip is hidden.
            mEnterVerifyCodeFinished = isEnd
            if (isEnd) {
                mEnterVerifyCode = text
            } else {
                viewStep2.tvCodeErrorTip.visibility = View.GONE
            }

        }
    }
}
