/*
 * Has the same location, contact and review fields as FavouritePointsEntity but lacks rating,
 * category, count and workingHours. Gson maps rating_points and reviews_count onto ratingPoints
 * and reviewsCount.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MailPointEntity(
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
    var lr: String?,
    var hint: String?,
    var uturn: String?,
    @SerializedName("rating_points") var ratingPoints: Double?,
    @SerializedName("reviews_count") var reviewsCount: Int?,
    var favorit: Int?
)
