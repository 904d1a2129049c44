/*
 * Shows one outfall record handed over in the fragment arguments under "bean". init copies nine of
 * its fields into the view model's values, which the layout reads through the vm binding variable,
 * and titles the toolbar after the record's area. outfallViewModel is lateinit, so initViewModel
 * must run before init or getDataBindingConfig touches it, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.zenlemex.xcapp.module.patrol.outfall

import android.os.Bundle
import app.common.ext.initToolbar
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.util.log
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.databinding.FragmentOutfallBinding
import com.zenlemex.xcapp.model.WrPdoBListModel
import kotlinx.android.synthetic.main.fragment_outfall.*

class OutfallFragment : BaseFragment<FragmentOutfallBinding>() {

    lateinit var outfallViewModel: OutfallViewModel
    var bean:WrPdoBListModel?=null
    override fun getLayoutId() = R.layout.fragment_outfall

    override fun init(savedInstanceState: Bundle?) {
        // A missing argument yields null and the whole block below is skipped, leaving the view
        // model and toolbar untouched; an argument of another type throws ClassCastException.
        bean = arguments?.getSerializable("bean") as WrPdoBListModel?
        bean.toString().log()
        bean?.let {
            // toString() on a null field gives the text "null", not an empty string.
            outfallViewModel.firstValue.value =  it.pdoCd.toString()
            outfallViewModel.secondValue.value = it.wrPdoBExt.adName.toString()
            outfallViewModel.thirdValue.value = it.powTpNm.toString()
            outfallViewModel.fourthValue.value = it.pdoScaNm.toString()
            outfallViewModel.fifthValue.value = it.emisTpNm.toString()
            outfallViewModel.sixthValue.value = it.emisTpNm.toString()
            outfallViewModel.seventhValue.value = it.pdoNm.toString()
            outfallViewModel.eighthValue.value = it.pdoLat.toString()
            outfallViewModel.ninthValue.value = it.addr.toString()
            val name = "${it.wrPdoBExt.adName}排污口信息"
            // The toolbar becomes the action bar before it is titled, and only when a record was
            // passed.
            mActivity.setSupportActionBar(toolbar)
            toolbar.initToolbar(mContext, name, nav = {
                nav()?.navigateUp()
            })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_outfall,
            outfallViewModel
        ).apply { put(BR.vm, outfallViewModel) }

    }

    override fun initViewModel() {
        outfallViewModel = getFragmentViewModel(OutfallViewModel::class.java)
    }

}
