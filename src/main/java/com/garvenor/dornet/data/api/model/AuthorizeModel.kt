/*
 * Gson model of an authorization reply, mapping snake_case JSON keys onto Kotlin fields.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class AuthorizeModel(
        @SerializedName("sms_code")
        var smsCode: Int,
        @SerializedName("driver_id")
        val driverId: Int,
        val result: String,
        @SerializedName("error_code")
        val errorCode: Int,
        @SerializedName("identity_token")
        val identityToken: String? = null
)
