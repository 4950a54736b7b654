/*
 * Mutable record of a place on a road, with location, road position, rating and favorit fields,
 * which Gson maps to and from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AligmentsEntity(var id: String,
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
                           var favorit:Int?
) {

}
