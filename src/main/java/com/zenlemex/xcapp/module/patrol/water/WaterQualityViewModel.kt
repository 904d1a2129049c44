package com.zenlemex.xcapp.module.patrol.water

import androidx.lifecycle.ViewModel

/** The water quality screen holds no data. */
class WaterQualityViewModel : ViewModel()
