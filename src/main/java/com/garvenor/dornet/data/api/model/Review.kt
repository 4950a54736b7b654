/*
 * Holds one driver review as Gson reads it, with snake_case JSON keys mapped to camelCase fields.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Rate and all dates stay plain strings; pointData, pointType, comment and answered are the
 * nullable fields.
 */
data class Review(
    var id: String,
    @SerializedName("driver_id")
    var driverId: Int,
    var name: String,
    var surname: String,
    var fathername: String,
    var review: String,
    var rate: String,
    @SerializedName("date_created")
    var dataCreated: String,
    @SerializedName("point_data")
    var pointData: BaseModel? = null,
    @SerializedName("point_type")
    var pointType: String? = null,
    var comment: String?,
    var answered: String?,
    @SerializedName("date_edited")
    var dateEdited: String
)
