/*
 * Runs a password-change screen whose confirm button checks three input fields locally, then
 * launches changePwdRequest through the view model's modifyPwdRepo if a token and user ID exist.
 * The outcome returns through the view model's LiveData: changePwdSuccess posts to changePwdData
 * and changePwdError to changePwdDataErrorData, and observe() hands both to their observer
 * classes. Every validation message shares one tip TextView that pwdCheck shows or hides. The eye
 * icon flips the view model's validFlag, which the layout can read through the BR.vm binding.
 */
package com.zenlemex.xcapp.module.modifypwd

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.media.AuthSession
import app.modifypwd.observers.ModifyPwdErrorObserver
import app.modifypwd.observers.ModifyPwdSuccessObserver
import app.common.ext.initToolbar
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.common.clickNoRepeat
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.databinding.FragmentModifyPwdBinding

class ModifyPwdFragment : BaseFragment<FragmentModifyPwdBinding>() {

    companion object {
        /**
         * Both bounds are inclusive: lengths 6 through 12 pass, so 5 or 13 characters fail.
         */
        private const val PWD_LENGTH_MIN = 6
        private const val PWD_LENGTH_MAX = 12

    }

    /**
     * Set only in initViewModel; getDataBindingConfig, observe and onClick read it, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var modifyPwdVM: ModifyPwdVM
    override fun getLayoutId(): Int = R.layout.fragment_modify_pwd

    override fun getDataBindingConfig(): DataBindingConfig {
        val builder = DataBindingConfig(R.layout.fragment_modify_pwd,modifyPwdVM)
        builder.put(BR.vm,modifyPwdVM)
        return builder
    }

    override fun initViewModel() {
        modifyPwdVM = getFragmentViewModel(ModifyPwdVM::class.java)
    }

    override fun init(savedInstanceState: Bundle?) {
        val myToolBar = requireView().findViewById<CenterTitleToolbar>(R.id.toolbar)
        myToolBar.initToolbar( mContext,
            "修改密码"){
            // If nav() returns null, the back action does nothing.
            nav()?.navigateUp()
        }
    }

    override fun observe() {
        modifyPwdVM.changePwdDataErrorData.observe(this, ModifyPwdErrorObserver(this))
        modifyPwdVM.changePwdData.observe(this, ModifyPwdSuccessObserver(this))
    }

    override fun onClick() {
        // Guards both views with clickNoRepeat so one handler serves them, branching on the
        // clicked view's id.
        clickNoRepeat(
            requireView().findViewById<TextView>(R.id.tvModifyPwdConfirm),
            requireView().findViewById<ImageView>(R.id.ivPasswordVisibility)
        ){
            when(it.id){
                R.id.tvModifyPwdConfirm -> {
                    val originalPwd = requireView().findViewById<EditText>(R.id.etOriginalPwd).text.toString()
                    val newPwd = requireView().findViewById<EditText>(R.id.etNewPwd).text.toString()
                    val newPwdConfirm = requireView().findViewById<EditText>(R.id.etNewPwdSecond).text.toString()
                    val result = pwdCheck(originalPwd, newPwd, newPwdConfirm)
                    // A failed check leaves the tip text that pwdCheck set and sends no request.
                    if(!result) return@clickNoRepeat
                    val user = appViewModel.userBean.value?.obj?.userInfo
                    val token = AuthSession.token
                    // With no token or no user ID the click silently does nothing, and neither
                    // LiveData is posted.
                    if(token!=null && user?.ID!=null){
                        modifyPwdVM.apply {
                            // The three lambdas are the request, the success callback and the
                            // error callback, which receives the ApiException as it.
                            modifyPwdRepo.launch({changePwdRequest(token, user.ID!!, originalPwd, newPwd)},
                                {changePwdSuccess(changePwdData)},
                                {changePwdError(changePwdDataErrorData,it)}
                            )
                        }
                    }
                }
                R.id.ivPasswordVisibility -> {
                    modifyPwdVM.apply {
                        // The !! throws if validFlag holds null, so the view model must give it a
                        // starting value.
                        validFlag.set(!validFlag.get()!!)
                    }
                }
            }

        }
    }

    override fun loadData() {

    }

    private fun pwdCheck(originalPwd: String,newPwd: String,newPwdConfirm:String):Boolean{
        // The checks run in order and stop at the first failure, so the tip shows only one message
        // at a time.
        if(originalPwd.isNullOrEmpty()||newPwd.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.tvPwdErrorTip).setText(getString(R.string.password_error_1))
            requireView().findViewById<TextView>(R.id.tvPwdErrorTip).visibility = View.VISIBLE
            return false
        }else if (originalPwd.length<PWD_LENGTH_MIN || originalPwd.length>PWD_LENGTH_MAX ||
            newPwd.length<PWD_LENGTH_MIN || newPwd.length> PWD_LENGTH_MAX){
            requireView().findViewById<TextView>(R.id.tvPwdErrorTip).setText(getString(R.string.password_error_2))
            requireView().findViewById<TextView>(R.id.tvPwdErrorTip).visibility = View.VISIBLE
            return false
        }else if(newPwd!= newPwdConfirm){
            requireView().findViewById<TextView>(R.id.tvPwdErrorTip).setText(getString(R.string.password_error_3))
            requireView().findViewById<TextView>(R.id.tvPwdErrorTip).visibility = View.VISIBLE
            return false
        }else if(originalPwd == newPwd){
            requireView().findViewById<TextView>(R.id.tvPwdErrorTip).setText(getString(R.string.password_error_4))
            requireView().findViewById<TextView>(R.id.tvPwdErrorTip).visibility = View.VISIBLE
            return false
        }
        // Clears any tip left by an earlier failed attempt before the request is sent.
        requireView().findViewById<TextView>(R.id.tvPwdErrorTip).visibility = View.GONE
        return true
    }
}
