package com.zenlemex.xcapp.model

/** A page the web page asks to open: its address and title. */
class WebPageInfo(val url: String?, val title: String?)
