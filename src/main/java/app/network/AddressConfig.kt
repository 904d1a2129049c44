package app.network

import com.tencent.mmkv.MMKV

/**
 * Placeholder until the network layer's AddressConfig joins this build: only the store that
 * LocationCallbackImpl writes the last position to. Dropped at merge.
 */
object AddressConfig {
    val mmkv: MMKV
        get() = MMKV.defaultMMKV()
}
