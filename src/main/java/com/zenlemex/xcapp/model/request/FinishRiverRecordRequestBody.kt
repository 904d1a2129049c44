package com.zenlemex.xcapp.model.request

/** Ends a patrol: the distance walked in km ("0.00"). */
class FinishRiverRecordRequestBody(val patrolMileage: String)
