package com.zenlemex.xcapp.model.request

/** MD5 sums whose appearances in stored files are counted. */
data class MD5Req(val md5List: List<String>)
