/*
 * Room row for the photos table: an integer id, plus url, main, modelId and type strings.
 */
package com.garvenor.dornet.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "photos")
data class PhotoEntity (
    @PrimaryKey
    var id: Int,
    var url: String,
    var main: String,
    var modelId: String,
    var type: String
)
