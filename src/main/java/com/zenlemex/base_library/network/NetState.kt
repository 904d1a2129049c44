package com.zenlemex.base_library.network

/** Network state as NetworkStateManager hands it on. */
data class NetState(val isSuccess: Boolean = true)
