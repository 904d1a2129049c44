/*
 * A patrol target with a selection flag, parcelled field by field.
 */
package com.zenlemex.xcapp.model

import android.os.Parcel
import android.os.Parcelable

/** A river/lake (or the whole area) the user patrols. */
class ReaLksRerBean(val subType: String?, val subCode: String?, val subName: String?, var isChecked: Boolean = false) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subType)
        dest.writeString(subCode)
        dest.writeString(subName)
        // The flag goes as 1 or 0; createFromParcel reads the three strings and then compares the
        // int with 1, so the two orders must match.
        dest.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Leaves isChecked out, so a checked copy and an unchecked copy print alike.
     */
    override fun toString() = "ReaLksRerBean($subType, $subCode, $subName)"

    companion object CREATOR : Parcelable.Creator<ReaLksRerBean> {
        override fun createFromParcel(source: Parcel) =
            ReaLksRerBean(source.readString(), source.readString(), source.readString(), source.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<ReaLksRerBean>(size)
    }
}
