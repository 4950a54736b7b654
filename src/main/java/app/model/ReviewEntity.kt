/*
 * Stores one review row in the Room table "review", keyed by the string reviewId.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Only dateEdited carries a Gson key override and is read from date_edited, yet Room still names
 * that column dateEdited; every field except driverId is a non-null String.
 */
@Entity(tableName = "review")
data class ReviewEntity (
    @PrimaryKey
    var reviewId: String,
    var driverId: Int,
    var reviewerName: String,
    var surname: String,
    var fathername: String,
    var review: String,
    var rate: String,
    var dataCreated: String,
    var modelId: String,
    var type: String,
    var comment: String,
    var answered: String,
    @SerializedName("date_edited")
    var dateEdited: String
)
