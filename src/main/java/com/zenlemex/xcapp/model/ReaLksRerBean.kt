package com.zenlemex.xcapp.model

import android.os.Parcel
import android.os.Parcelable

/** A river (or lake) the user patrols. */
class ReaLksRerBean(val subType: String?, val subCode: String?, val subName: String?, var isChoose: Boolean) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subType)
        parcel.writeString(subCode)
        parcel.writeString(subName)
        parcel.writeByte(if (isChoose) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReaLksRerBean> {
        override fun createFromParcel(parcel: Parcel) = ReaLksRerBean(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ReaLksRerBean>(size)
    }
}
