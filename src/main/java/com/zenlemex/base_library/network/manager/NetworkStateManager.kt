/*
 * Keeps one process-wide UnPeekLiveData of NetState, built once under a lock on first access to
 * instance, for publishing network state changes.
 */
package com.zenlemex.base_library.network.manager

import com.zenlemex.base_library.callback.livedata.UnPeekLiveData
import com.zenlemex.base_library.network.NetState

class NetworkStateManager private constructor() {
    val mNetworkStateCallback = UnPeekLiveData<NetState>()

    companion object {
        val instance: NetworkStateManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkStateManager()
        }
    }
}
