/*
 * A companion's name and department, passed between screens as a Parcelable.
 */
package com.zenlemex.xcapp.model

import android.os.Parcel
import android.os.Parcelable

/** A person accompanying the patrol. */
class EntourageBean() : Parcelable {
    var name: String? = null
    var deptName: String? = null

    /**
     * Reads the fields in the order writeToParcel wrote them, name then deptName; changing one
     * order without the other swaps the values.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        deptName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(deptName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EntourageBean> {
        override fun createFromParcel(parcel: Parcel) = EntourageBean(parcel)
        override fun newArray(size: Int) = arrayOfNulls<EntourageBean>(size)
    }
}
