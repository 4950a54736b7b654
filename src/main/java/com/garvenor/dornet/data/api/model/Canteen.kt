/*
 * Describes one canteen from the API, with distance and coordinates kept as strings. The lr, hint
 * and uturn fields are mutable and start as null.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class Canteen(
    @SerializedName("canteen_id")
    val canteenId: String,
    val name: String,
    val phone: String,
    val road: String,
    val km: String,
    val address: String,
    @SerializedName("reviews_count")
    var reviewsCount: Int? = null,
    var rating: Rating? = Rating(0.0, null),
    val lattitude: String,
    val longtitude: String,
    val favorit: Int?,
    var lr: String? = null,
    var hint: String? = null,
    var uturn: String? = null
)
