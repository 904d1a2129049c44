package com.zenlemex.xcapp.module.app

import androidx.lifecycle.ViewModel

/** App-scope view model for events between screens (BaseFragment.eventViewModel). */
class EventViewModel : ViewModel()
