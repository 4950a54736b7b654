/*
 * Gson-mapped record of one unused bonus, with snake_case JSON keys bound to its properties.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so Java serialization can write it; the activation and expiry dates
 * stay unparsed strings.
 */
data class UnusedBonus(
    @SerializedName("type_name") val typeName: String,
    @SerializedName("bonus_code") val bonusCode: String,
    @SerializedName("date_activated") val dataActivated: String,
    @SerializedName("date_expired") val dataExpired: String,
    @SerializedName("message") val message: String,
    @SerializedName("bonus_amount") val amount: Int,
): Serializable
