/*
 * Room row holding description text per modelId and type; the id of 0 lets Room generate the key.
 */
package com.garvenor.dornet.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "description_table")
data class DescriptionEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var description:String,
    var modelId:String,
    var type:String,
)
