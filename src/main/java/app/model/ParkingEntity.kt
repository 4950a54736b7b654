/*
 * Describes one row of the Room table "parking", keyed by the string id; Gson also builds the same
 * class from JSON.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room takes column names from the Kotlin property names, so ratingPoints and reviewsCount are
 * stored under those names, while Gson reads them from the rating_points and reviews_count keys;
 * renaming a property changes the table schema.
 */
@Entity(tableName = "parking")
data class ParkingEntity(
   @PrimaryKey
   var id: String,

    var name:String?,

    var address: String?,

    var phone: String?,

    var lattitude: Double,

    var longtitude: Double,

    var road: String?,

    var km: Int,

    var roadPart: String?,

    var roadPartSorting : Int,

    var rating: Double,

    var count: String,

    var category: String?,

    var lr: String?,

    var hint: String?,

    var uturn: String?,

    @SerializedName("rating_points")
    var ratingPoints: Double?,

    @SerializedName("reviews_count")
    var reviewsCount: Int?,

    var favorit: Int?,

    var showerId: Int,
    var showerTitle: String,
    var showerAct: Int,

    var laundryId: Int,
    var laundryTitle: String,
    var laundryAct: Int,

    var cafeTitle: String,
    var cafeId: Int,
    var cafeAct: Int,
    var parksTrals: Int,
    var parksRefs: Int,
    var hasCafe: Int,
    var hasShower: Int,
    var hasHotel: Int
)
