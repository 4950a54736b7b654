/*
 * Describes a favourite point on a road, with location, contact, rating and review data. Gson
 * reads the rating_points and reviews_count JSON keys into ratingPoints and reviewsCount, and
 * those two are nullable. Coordinates, km, sorting and rating are required.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equality, hashCode and copy cover all twenty properties.
 */
data class FavouritePointsEntity(
    var id: String,
    var name: String?,
    var address: String?,
    var phone: String?,
    var lattitude: Double,
    var longtitude: Double,
    var road: String?,
    var km: Int,
    var roadPart: String?,
    var roadPartSorting: Int,
    var rating: Double,
    var category: String?,
    var count: String,
    var lr: String?,
    var hint: String?,
    var uturn: String?,
    var workingHours: String?,
    @SerializedName("rating_points") var ratingPoints: Double?,
    @SerializedName("reviews_count") var reviewsCount: Int?,
    var favorit: Int?
)
