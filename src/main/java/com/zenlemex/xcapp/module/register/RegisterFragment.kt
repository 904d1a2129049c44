/*
 * Hosts the register form. Its layout binds to a RegisterVM that is scoped to this fragment, and
 * the form needs no setup in init.
 */
package com.zenlemex.xcapp.module.register

import android.os.Bundle
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.databinding.FragmentRegisterBinding

/** The register form (fragment_register bound to RegisterVM); RegisterSuccessObserver leaves it. */
class RegisterFragment : BaseFragment<FragmentRegisterBinding>() {

    private lateinit var registerVM: RegisterVM

    override fun getLayoutId(): Int = R.layout.fragment_register

    override fun getDataBindingConfig(): DataBindingConfig {
        // Reads registerVM, so initViewModel must run before this. An earlier read of the lateinit
        // field throws UninitializedPropertyAccessException.
        val builder = DataBindingConfig(R.layout.fragment_register, registerVM)
        builder.put(BR.vm, registerVM)
        return builder
    }

    override fun initViewModel() {
        registerVM = getFragmentViewModel(RegisterVM::class.java)
    }

    override fun init(savedInstanceState: Bundle?) {
    }
}
