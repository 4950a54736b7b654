package com.garvenor.dornet.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvenor.dornet.data.database.entity.DescriptionEntity

import io.reactivex.Single

@Dao
interface DescriptionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(descriptionEntity: DescriptionEntity)

    /**
     * Matches on both model_id and type; Room's Single fails with EmptyResultSetException when
     * nothing matches.
     */
    @Query("select * from $DESCRIPTION_TABLE where model_id=:modelId and type=:type")
    fun findDescriptionByIdAndType(modelId: String, type: String): Single<DescriptionEntity?>

    companion object {
        const val DESCRIPTION_TABLE = "description"
    }
}
