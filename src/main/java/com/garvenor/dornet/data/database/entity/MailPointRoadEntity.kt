/*
 * Room row for a mail point road: string id, name and integer sorting.
 */
package com.garvenor.dornet.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mailpoint_roads")
data class MailPointRoadEntity (
    @PrimaryKey
    var id: String,
    var name: String,
    var sorting: Int
)
