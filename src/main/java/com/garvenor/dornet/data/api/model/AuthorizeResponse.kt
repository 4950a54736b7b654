/*
 * Authorization reply like AuthorizeModel, except driverId is a nullable string, not an int.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class AuthorizeResponse(
        @SerializedName("sms_code")
        var smsCode: Int,
        @SerializedName("driver_id")
        val driverId: String?,
        val result: String )
