package com.zenlemex.base_library.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.click.ThrottledClickListener

/** Time of the last accepted click, shared by every debounced view (0: none yet). */
@JvmField
var lastClickTime = 0L

/** Sets one debounced listener on each view: clicks within [interval] ms of the last accepted one are dropped. */
fun clickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach { it?.clickNoRepeat(interval, onClick) }
}

fun View.clickNoRepeat(interval: Long = 500, onClick: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener(interval, onClick))
}

/** Shows [fragments] as the pages of this pager, owned by [fragment]. */
fun ViewPager2.initFragment(fragment: Fragment, fragments: MutableList<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }
    return this
}
