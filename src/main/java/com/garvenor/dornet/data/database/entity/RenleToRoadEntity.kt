/*
 * Defines the Room table tire_service_road, one row per string id, with a name and an integer
 * sorting value.
 */
package com.garvenor.dornet.data.database.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tire_service_road")
data class RenleToRoadEntity(

    @PrimaryKey @NonNull
    var id: String,

    @NonNull
    var name: String,

    @NonNull
    var sorting: Int

)
