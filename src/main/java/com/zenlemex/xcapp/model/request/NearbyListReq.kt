package com.zenlemex.xcapp.model.request

/** Four-disorders matters within radius km of (lgtd, lttd); no point: all. */
class HzzQslMatterListReq(val lgtd: Double?, val lttd: Double?, val radius: Int = Radius, val pageNo: Int = 1, val pageSize: Int = 200)

/** Items to verify near a point. */
class HzzQslVerifyListReq(val lgtd: Double?, val lttd: Double?, val radius: Int = Radius, val pageNo: Int = 1, val pageSize: Int = 200)

/** Outfalls near a point. */
class WrPdoBListReq(val lgtd: Double?, val lttd: Double?, val radius: Int = Radius, val pageNo: Int = 1, val pageSize: Int = 200)

/** Matters dealt with near a point. */
class DealtWithListReq(val lgtd: Double?, val lttd: Double?, val radius: Int = Radius, val pageNo: Int = 1, val pageSize: Int = 200)

/** Online water quality near a point (query parameters). */
class WaterQualityRealReq(val pageNo: Int, val pageSize: Int, val stWqType: String, val lgtd: Double?, val lttd: Double?, val radius: Int = Radius)

/** The user's rivers and lakes. */
class RelGmReaLksRerRequestBody(val userId: String)

/** The staff member's rivers and lakes. */
class RelGmStaffReaLksRerRequestBody(val userId: String)
