/*
 * Holds one location record mapped to and from JSON by Gson, where the four annotated properties
 * use snake_case keys and every other property is matched by its own Kotlin name.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Shares its first nineteen properties with TentEntity, except that count may be null here, and
 * adds five non-null Int properties after favorit.
 */
data class RenleToEntity(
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
    val count: String?,
    val lr: String?,
    val hint: String?,
    val uturn: String?,
    val workingHours: String?,
    @SerializedName("rating_points")
    val ratingPoints: Double?,
    @SerializedName("reviews_count")
    val reviewsCount: Int?,
    val favorit: Int?,
    val balancing: Int,
    val regrooving: Int,
    @SerializedName("hot_repair")
    val hotRepair: Int,
    @SerializedName("sells_tires_rims")
    val sellsTiresRims: Int,
    val lcv1416: Int,
)
