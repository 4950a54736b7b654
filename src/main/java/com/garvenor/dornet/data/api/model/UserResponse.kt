/*
 * Carries the same driver, tractor and trailer fields as UserModel, all of them required, without
 * the error, service, bonus or partner data.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("driver_id")
    val driverId: Int,
    val surname: String,
    val name: String,
    val fathername: String,
    val phone: String,
    @SerializedName("tractor_number")
    val tractorNumber: String,
    @SerializedName("tractor_id")
    val tractorId: String,
    @SerializedName("trailer_number")
    val trailerNumber: String,
    @SerializedName("trailer_id")
    val trailerId: String
)
