/*
 * Holds reviews as one string in the Room table "reviews_cache", keyed by a generated Int.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reviews_cache")
class ReviewCache(
    @PrimaryKey(autoGenerate = true)
    val cacheId: Int,
    val cacheReviews: String,
)
