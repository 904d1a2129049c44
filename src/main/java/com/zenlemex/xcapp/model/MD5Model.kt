package com.zenlemex.xcapp.model

/** How often the asked MD5s were uploaded before. */
class MD5Model(val count: Int)
