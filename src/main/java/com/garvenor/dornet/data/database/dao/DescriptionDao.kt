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
     * Matches on both modelId and type, the latest stored first; the Single fails with
     * EmptyResultSetException when nothing matches.
     */
    @Query("select * from $DESCRIPTION_TABLE where modelId=:modelId and type=:type order by id desc limit 1")
    fun findDescriptionByIdAndType(modelId: String, type: String): Single<DescriptionEntity>

    companion object {
        const val DESCRIPTION_TABLE = "description"
    }
}
