/*
 * Defers a fragment's loading until it first resumes while not hidden, running lazyInit once per
 * view and allowing it again after the view is destroyed.
 */
package com.zenlemex.xcapp.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * 常用于多个Fragment在ViewPager中懒加载时
 */
abstract class LazyVmFragment<DB : ViewDataBinding> : BaseFragment<DB>() {
    //是否已加载
    var isLoaded = false

    /**
     * Empty, so nothing loads at init and the first load happens in lazyInit.
     */
    override fun init(savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //重置加载标记
        isLoaded = false
    }

    override fun onResume() {
        super.onResume()
        //懒加载入口
        if (!isLoaded && !isHidden) {
           lazyInit()
            isLoaded = true
        }
    }

    //懒加载 初始化数据
    abstract fun lazyInit()
}
