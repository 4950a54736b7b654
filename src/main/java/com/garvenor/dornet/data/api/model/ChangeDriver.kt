/*
 * Holds the reply to a driver change: an SMS code and an error code read from snake_case keys,
 * plus a result string.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class ChangeDriver(
    @SerializedName("sms_code")
    val smsCode: Int,
    @SerializedName("error_code")
    val errorCode: Int,
    val result: String
)
