/*
 * Stores review rows and reads them back either all at once or in pages of five for one model id
 * and type.
 */
package com.garvenor.dornet.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvenor.dornet.data.database.entity.ReviewEntity

import io.reactivex.Single

@Dao
interface ReviewDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reviewEntity: ReviewEntity)

    @Query("select * from $REVIEW_TABLE")
    fun findReviews():List<ReviewEntity?>

    /**
     * offset counts skipped rows, so offset 10 returns the eleventh to fifteenth matches, and an
     * offset past the end yields an empty list.
     */
    @Query("select * from $REVIEW_TABLE where model_id=:modelId and type=:type LIMIT 5 OFFSET :offset")
    fun findReviewsById(modelId: String,type: String,offset: Int):Single<List<ReviewEntity?>>

    companion object {
        const val REVIEW_TABLE = "review"
    }
}
