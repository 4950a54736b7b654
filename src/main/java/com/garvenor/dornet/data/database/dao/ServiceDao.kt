/*
 * Stores service rows and reads them either all at once on the caller's thread or, through a
 * Single, as the children of one parent service.
 */
package com.garvenor.dornet.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvenor.dornet.data.database.entity.ServiceEntity

import io.reactivex.Single

@Dao
interface ServiceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(serviceEntity: ServiceEntity)

    @Query("select * from $SERVICE_TABLE")
    fun findServices():List<ServiceEntity?>

    /**
     * A service with no children yields an empty list rather than an error.
     */
    @Query("select * from $SERVICE_TABLE where parent_service_id=:id")
    fun findServicesById(id: String):Single<List<ServiceEntity?>>

    companion object {
        const val SERVICE_TABLE = "service"
    }
}
