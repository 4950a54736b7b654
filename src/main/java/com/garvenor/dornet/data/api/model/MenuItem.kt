/*
 * A menu entry bound to JSON by Gson names that can be passed between Android components as a
 * Parcelable.
 */
package com.garvenor.dornet.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MenuItem(
    @SerializedName("key_name")
    val keyName: String,
    @SerializedName("sort")
    val sortOrder: Int,
    val parent:String?
) : Parcelable {

    /**
     * The write order of keyName, sortOrder and parent must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyName)
        dest.writeInt(sortOrder)
        dest.writeString(parent)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are set.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            // A null keyName read here throws from the non-null assertion, while parent may stay
            // null.
            return MenuItem(parcel.readString()!!, parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }


}
