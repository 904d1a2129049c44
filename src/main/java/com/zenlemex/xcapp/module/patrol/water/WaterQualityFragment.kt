/*
 * Binds the water-quality layout to a WaterQualityViewModel, which initViewModel creates. init
 * does nothing, so this fragment reads no arguments and sets no view values.
 */
package com.zenlemex.xcapp.module.patrol.water

import android.os.Bundle
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.databinding.FragmentWaterQualityBinding

class WaterQualityFragment : BaseFragment<FragmentWaterQualityBinding>() {
    lateinit var waterQualityViewModel: WaterQualityViewModel
    /**
     * No variables are put into the config, so the layout's data variables are not filled from
     * here.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_water_quality,

            waterQualityViewModel
        )
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId() = R.layout.fragment_water_quality

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViewModel() {
        waterQualityViewModel = getFragmentViewModel(WaterQualityViewModel::class.java)
    }
}
