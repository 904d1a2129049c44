package com.zenlemex.xcapp.model

import java.io.Serializable

/** An outfall. */
class WrPdoBListModel(
    val pdoCd: String? = null,
    val wrPdoBExt: WrPdoBExt = WrPdoBExt(),
    val powTpNm: String? = null,
    val pdoScaNm: String? = null,
    val emisTpNm: String? = null,
    val pdoNm: String? = null,
    val pdoLat: String? = null,
    val addr: String? = null
) : Serializable {
    class WrPdoBExt(val adName: String? = null) : Serializable
}
