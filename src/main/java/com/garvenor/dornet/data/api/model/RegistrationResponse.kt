/*
 * Holds a registration reply: a result string, an error code, a driver id and an sms code, which
 * is the only mutable field.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class RegistrationResponse(
    val result: String,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("driver_id")
    val driverId: Int,
    @SerializedName("sms_code")
    var smsCode: Int
)
