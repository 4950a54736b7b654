/*
 * Mutable record with the same location, rating and favorit fields as AligmentsEntity, plus six
 * Int service fields, which Gson maps to and from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WashEntity(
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
    var count: String,
    var lr: String?,
    var hint: String?,
    var uturn: String?,
    var workingHours: String?,
    @SerializedName("rating_points")
    var ratingPoints:Double?,
    @SerializedName("reviews_count")
    var reviewsCount:Int?,
    var favorit:Int?,
    @SerializedName("steaming_tank")
    var steamingTank: Int,
    @SerializedName("sanitary_trailer")
    var sanitaryTrailer: Int,
    @SerializedName("wash_tank")
    var washTank: Int,
    @SerializedName("cabin_dry_clean")
    var cabinDryClean: Int,
    var lcv: Int,
    @SerializedName("warm_up")
    var warmUp: Int
)
