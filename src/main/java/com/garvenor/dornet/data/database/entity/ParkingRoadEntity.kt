/*
 * Room row for a parking road: string id, name and integer sorting.
 */
package com.garvenor.dornet.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "parking_roads")
data class ParkingRoadEntity (

    @PrimaryKey
    var id: String,
    var name: String,
    var sorting: Int

)
