/*
 * Describes a driver partner: "driver_id" maps to driverId, and active, name and surname are
 * matched by field name. active is an Int, not a Boolean.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Partner(
    @SerializedName("driver_id")
    var driverId:Int,
    var active: Int,
    var name: String,
    var surname: String
):Serializable
