package com.zenlemex.xcapp.model

/** One row of a choice list (item_choose_layout): its name and whether it is chosen. */
data class ChooseBean(var isChoose: Boolean, var name: String?)
