/*
 * Displays the string in content in tvContent, under a toolbar with an empty title whose back
 * action navigates up. init and initView run the same two steps, so either entry point alone
 * prepares the screen.
 */
package com.zenlemex.xcapp.module.simple

import android.os.Bundle
import app.common.ext.initToolbar
import app.style.FieldDescription
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.databinding.FragmentSimpleTextBinding
import kotlinx.android.synthetic.main.fragment_simple_text.*

/**
 * 用于打开一些简单的文本内容
 */
class SimpleTextFragment : BaseFragment<FragmentSimpleTextBinding>(){
    override fun initViewModel() {

    }

    override fun observe() {

    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_simple_text
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        return null
    }

    override fun init(savedInstanceState: Bundle?) {
        toolbar.initToolbar(mContext, "") { _ ->
            nav()?.navigateUp()
        }
        tvContent.text = content
    }

    override fun initView() {
        toolbar.initToolbar(mContext, "") { _ ->
            nav()?.navigateUp()
        }
        tvContent.text = content
    }

    // Starts as null, and a TextView given null shows no text. Nothing in this class assigns it.
    @FieldDescription
    private var content : String? = null
}
