/*
 * Shows the signed-in user's profile. initViewModel creates MineVM and PersonalVM and copies the
 * user info from appViewModel.userBean into MineVM's fields. getDataBindingConfig exposes MineVM
 * as vm, a ProxyClick as click and PersonalVM as personalvm. The toolbar is titled with a back
 * action that navigates up.
 */
package com.zenlemex.xcapp.module.personal

import android.os.Bundle
import app.common.ext.initToolbar
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.databinding.FragmentPersonalDataBinding
import com.zenlemex.xcapp.module.main.mine.MineVM
import kotlinx.android.synthetic.main.fragment_personal_data.*

class PersonalDataFragment : BaseFragment<FragmentPersonalDataBinding>() {


    lateinit var personalVM:PersonalVM
    private var mineVM:MineVM?=null

    override fun getLayoutId() = R.layout.fragment_personal_data

    override fun init(savedInstanceState: Bundle?) {
        toolbar.initToolbar(
            mContext,
            "个人资料",
            nav = {
                nav()?.navigateUp()
            })

    }

    override fun observe() {

    }

    override fun initView() {
        toolbar.initToolbar(
            mContext,
            "个人资料",
            nav = {
                nav()?.navigateUp()
            })
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_personal_data,
            mineVM
        ).apply {
            put(BR.vm, mineVM)
            put(BR.click, ProxyClick())
            put(BR.personalvm, personalVM)
        }
    }

    override fun initViewModel() {
        mineVM = getFragmentViewModel(MineVM::class.java)
        personalVM = getFragmentViewModel(PersonalVM::class.java)
        // With no user value, the fields keep MineVM's defaults. A missing obj or userInfo sets
        // null, except addressField, which falls back to an empty string.
        appViewModel.userBean.value?.let {
            mineVM?.birthdayField?.set(it.obj?.userInfo?.USER_NAME)
            mineVM?.nameField?.set(it.obj?.userInfo?.NAME)
            mineVM?.phoneField?.set(it.obj?.userInfo?.MOBILE)
            mineVM?.addressField?.set(it.obj?.userInfo?.ORG_NAMES ?: "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // @JvmField exposes the fragment as a plain field, so binding expressions can reach it as
    // click.fragment.
    inner class ProxyClick{
        @JvmField
        val fragment = this@PersonalDataFragment


    }
}
