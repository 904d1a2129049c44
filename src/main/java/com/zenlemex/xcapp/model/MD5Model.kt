package com.zenlemex.xcapp.model

/** How often the asked MD5 sums already appear in stored files. */
class MD5Model(val count: Int)
