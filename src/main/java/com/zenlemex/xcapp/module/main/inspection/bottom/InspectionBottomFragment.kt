/*
 * Bottom-sheet fragment that fills a list with river entries, chosen by a title passed in its
 * arguments. Setup is lazy: initViewModel creates the view model that data binding uses, and
 * lazyInit attaches the adapter and picks the list.
 */
package com.zenlemex.xcapp.module.main.inspection.bottom

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.LazyVmFragment
import com.zenlemex.xcapp.databinding.FragmentBottomInspectionBinding

class InspectionBottomFragment :
    LazyVmFragment<FragmentBottomInspectionBinding>() {
    override fun getLayoutId() = R.layout.fragment_bottom_inspection
    /**
     * Reads the lateinit view model, so initViewModel must already have run or this throws
     * UninitializedPropertyAccessException.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(
            R.layout.fragment_bottom_inspection, inspectionBottomViewModel
        )
        config.put(BR.vm, inspectionBottomViewModel)
        return config
    }


    lateinit var inspectionBottomViewModel: InspectionBottomViewModel
    override fun initViewModel() {
        inspectionBottomViewModel = getFragmentViewModel(InspectionBottomViewModel::class.java)
    }


    var title = ""
    private val adapter: MyAdapter by lazy { MyAdapter(null) }



    inner class MyAdapter(list: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.bottom_sheet_in, null) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.text, item)
        }
    }

    override fun lazyInit() {
        // If there are no arguments or no "str" key, toString() yields the text "null", which
        // matches no branch below.
        title = arguments?.getString("str").toString()
        mBinding?.apply {
            rvList.adapter = adapter
        }
        val myRivers = listOf("我的河湖", "我的河湖")
        val nearbyRivers = listOf("附近河湖", "附近河湖")
        val allRivers = listOf("全部河湖", "全部河湖")

        // A title matching none of the three labels leaves the adapter empty.
        when (title) {
            "我的河湖" -> adapter.setList(myRivers)
            "附近河湖" -> adapter.setList(nearbyRivers)
            "全部河湖" -> adapter.setList(allRivers)
        }
    }
}
