package com.zenlemex.xcapp.module.main.inspection.bottom

import androidx.lifecycle.ViewModel

/** The inspection bottom sheet's view model (the lists are fixed). */
class InspectionBottomViewModel : ViewModel()
