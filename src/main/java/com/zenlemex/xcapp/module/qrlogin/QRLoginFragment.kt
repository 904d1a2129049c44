/*
 * Shows a QR-login confirmation screen whose view model is bound into the layout as vm.
 * Cancelling, the toolbar back action and any value on qrLiveData all navigate up. Confirming
 * takes the random value from loadUrl and, only when a session token exists, asks the view model's
 * repo to log in, passing qrLiveData along.
 */
package com.zenlemex.xcapp.module.qrlogin

import android.os.Bundle
import androidx.lifecycle.Observer
import app.style.FieldDescription
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.common.clickNoRepeat
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.BaseFragment
import app.media.AuthSession
import com.zenlemex.xcapp.databinding.FragmentQrloginBinding
import com.zenlemex.xcapp.model.request.QrLoginRequestBody
import kotlinx.android.synthetic.main.fragment_qrlogin.*
import app.common.ext.initToolbar

class QRLoginFragment : BaseFragment<FragmentQrloginBinding>() {

    private lateinit var qrLoginVM: QRLoginVM

    @FieldDescription
    private var loadUrl: String? = null

    override fun getDataBindingConfig(): DataBindingConfig? {
        // qrLoginVM is lateinit, so initViewModel must have run before this, or reading it throws.
        val config = DataBindingConfig(R.layout.fragment_qrlogin, qrLoginVM)
        config.put(BR.vm, qrLoginVM)
        return config
    }

    override fun getLayoutId() = R.layout.fragment_qrlogin

    override fun init(savedInstanceState: Bundle?) {
        toolbar.initToolbar(mContext, "二维码登录") {
            nav()?.navigateUp()
        }
    }

    override fun initView() {
        toolbar.initToolbar(mContext, "二维码登录") {
            nav()?.navigateUp()
        }
    }

    override fun initViewModel() {
        qrLoginVM = getFragmentViewModel(QRLoginVM::class.java)
    }

    override fun observe() {
        qrLoginVM.loadState.observe(this, Observer { })
        // Any emitted value, true or false, closes the screen.
        qrLoginVM.qrLiveData.observe(this, Observer<Boolean> {
            nav()?.navigateUp()
        })
    }

    override fun onClick() {
        clickNoRepeat(tvCancelQrLogin, tvQrLogin) {
            when (it.id) {
                R.id.tvCancelQrLogin -> {
                    nav()?.navigateUp()
                }
                R.id.tvQrLogin -> {
                    loadUrl?.also { url ->
                        val random = url.substringAfter("random=", "")
                        if (random.isEmpty()) {
                            return@also
                        }
                        val body = QrLoginRequestBody(random)
                        // the login request is only sent while a token is present
                        val token = AuthSession.token
                        if (token != null) {
                            // qrLiveData is the same LiveData observed in observe().
                            qrLoginVM.repo.qrLogin(token, url, body, qrLoginVM.qrLiveData)
                        }
                    }
                }
            }
        }
    }
}
