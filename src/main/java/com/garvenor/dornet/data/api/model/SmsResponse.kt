/*
 * SMS reply mapping sms_code and error_code by annotation; result matches its field name.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class SmsResponse(
    @SerializedName("sms_code")
    val smsCode: String,
    @SerializedName("error_code")
    val errorCode: Int,
    val result: String
)
