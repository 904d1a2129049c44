/*
 * Gives access to the default MMKV instance, fetched again on each read.
 */
package common.data.local.cache.util

import com.tencent.mmkv.MMKV

object CacheUtil {
    val mmkv: MMKV
        get() = MMKV.defaultMMKV()
}
