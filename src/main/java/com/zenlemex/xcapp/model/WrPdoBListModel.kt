package com.zenlemex.xcapp.model

import java.io.Serializable

/** An outfall (at pdoLong/pdoLat). */
class WrPdoBListModel(
    val pdoCd: String?,
    val wrPdoBExt: WrPdoBExt?,
    val powTpNm: String?,
    val pdoScaNm: String?,
    val emisTpNm: String?,
    val pdoNm: String?,
    val pdoLat: Double?,
    val pdoLong: Double?,
    val addr: String?
) : Serializable {
    class WrPdoBExt(val adName: String?) : Serializable
}
