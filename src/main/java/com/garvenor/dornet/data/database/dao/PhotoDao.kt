/*
 * Stores photo rows and reads them back, either all at once on the caller's thread or, through a
 * Single, only those that match a model id and a type.
 */
package com.garvenor.dornet.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvenor.dornet.data.database.entity.PhotoEntity

import io.reactivex.Single

@Dao
interface PhotoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(photoEntity: PhotoEntity)

    @Query("select * from $PHOTO_TABLE")
    fun findPhotos():List<PhotoEntity?>

    @Query("select * from $PHOTO_TABLE where model_id=:modelId and type=:type")
    fun findPhotosById(modelId: String,type: String):Single<List<PhotoEntity?>>

    companion object {
        const val PHOTO_TABLE = "photo"
    }
}
