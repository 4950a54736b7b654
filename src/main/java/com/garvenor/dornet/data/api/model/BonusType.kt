/*
 * Holds one bonus type that Gson fills from snake_case JSON keys through SerializedName; it is
 * Serializable, and its points arrive as a String that callers must parse before any arithmetic.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BonusType(
    @SerializedName("type_id")
    val typeId: String,
    @SerializedName("type_name")
    val typeName: String,
    @SerializedName("bonus_points")
    val bonusPoints: String,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("form_url")
    val formUrl: String
) : Serializable
