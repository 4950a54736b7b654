/*
 * Maps snake_case JSON keys such as bonus_code and date_expired onto properties. Every field is
 * non-nullable and has no default.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class BonusLunchResponse(
    @SerializedName("bonus_code") val bonusCode: Int,
    @SerializedName("date_expired") val dataExpired: String,
    val result: String,
    @SerializedName("error_code") val errorCode: Int,
    @SerializedName("type_name") val typeName: String,
    @SerializedName("message") val message: String,
)
