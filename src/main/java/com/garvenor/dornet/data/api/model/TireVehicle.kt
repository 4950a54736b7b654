/*
 * Describes one tire position on a vehicle. Gson fills it from JSON by the serialized names, and
 * it passes between Android components as a Parcelable. Identity rests on id alone, and
 * getTireText builds a localized label from axle, side and position. writeToParcel and the Parcel
 * constructor must keep the same field order, and isOuter is written as a presence flag followed
 * by its value.
 */
package com.garvenor.dornet.data.api.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.resources.ResourceIdsFifth
import com.google.gson.annotations.SerializedName

data class TireVehicle(
    @SerializedName("axle") val axle: String?,
    @SerializedName("id") val id: String,
    @SerializedName("position") val position: String?,
    @SerializedName("side") val side: String,
    @SerializedName("type") val type: String?,
    @SerializedName("is_outer") var isOuter: Boolean?
) : Parcelable {

    /**
     * Only id is compared, so tires that differ in axle, side or other fields still count as
     * equal; hashCode below follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TireVehicle) return false
        if (id == other.id) return true
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * For axle "2", side "left" and a non-empty position, the result is "2", then the axle,
     * left-side and position-set strings, then a colon.
     */
    fun getTireText(context: Context): String {

        if (axle.isNullOrEmpty().not()) {
            val tire = StringBuilder()
            tire.append(axle)
            tire.append(context.getString(ResourceIdsFifth.tireAxle))
            // Any side other than "left", including an unexpected value, gets the right-side text.
            if (side == "left") {
                tire.append(context.getString(ResourceIdsFifth.tireSideLeft))
            } else {
                tire.append(context.getString(ResourceIdsFifth.tireSideRight))
            }
            if (position.isNullOrEmpty().not()) {
                tire.append(context.getString(ResourceIdsFifth.tirePositionSet))
            } else {
                tire.append(context.getString(ResourceIdsFifth.tirePositionUnset))
            }
            tire.append(":")
            return tire.toString()
        }

        // A null or empty axle skips side and position entirely.
        return context.getString(ResourceIdsFifth.tireWithoutAxle)
    }

    companion object CREATOR : Parcelable.Creator<TireVehicle> {
        override fun createFromParcel(parcel: Parcel): TireVehicle {
            return TireVehicle(parcel)
        }

        override fun newArray(size: Int): Array<TireVehicle?> {
            return arrayOfNulls(size)
        }
    }

    // A leading 0 marks a null isOuter; otherwise the value follows as an int
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(axle)
        parcel.writeString(id)
        parcel.writeString(position)
        parcel.writeString(side)
        parcel.writeString(type)
        if (isOuter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOuter!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
