/*
 * Body listing the MD5 hashes whose upload count is asked.
 */
package com.zenlemex.xcapp.model.request

class MD5Req(val md5List: List<String>)
