/*
 * An outfall row; wrPdoBExt defaults to an empty extension, so a missing one reads as a null
 * adName rather than a null extension.
 */
package com.zenlemex.xcapp.model

import java.io.Serializable

/** An outfall (at pdoLong/pdoLat). */
class WrPdoBListModel(
    val pdoCd: String? = null,
    val wrPdoBExt: WrPdoBExt = WrPdoBExt(),
    val powTpNm: String? = null,
    val pdoScaNm: String? = null,
    val emisTpNm: String? = null,
    val pdoNm: String? = null,
    val pdoLat: Double? = null,
    val pdoLong: Double? = null,
    val addr: String? = null
) : Serializable {
    class WrPdoBExt(val adName: String? = null) : Serializable
}
