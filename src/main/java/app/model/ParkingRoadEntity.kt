/*
 * Stores one row of the Room table "parking_road", keyed by the string id.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "parking_road")
data class ParkingRoadEntity (
    @PrimaryKey
    var id: String,
    var name: String,
    var sorting: Int,

    )
