/*
 * Holds one store record with contact text, coordinates, road position and rating data, read by
 * Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Field names, types and annotations match ShopEntity one for one, so both classes deserialize
 * from the same JSON keys.
 */
data class StoreEntity (
    val id: String,
    val name: String?,
    val address: String?,
    val phone: String?,
    val lattitude: Double,
    val longtitude: Double,
    val road: String?,
    val km: Int,
    val roadPart: String?,
    val roadPartSorting: Int,
    val rating: Double,
    val count: String,
    val lr: String?,
    val hint: String?,
    val uturn: String?,
    val workingHours: String?,
    @SerializedName("rating_points") val ratingPoints: Double?,
    @SerializedName("reviews_count") val reviewsCount: Int?,
    val favorit: Int?
)
