/*
 * Room row for a non-activated bonus, tied to a driver id and a type name.
 */
package com.garvenor.dornet.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Because id defaults to 0 and autoGenerate is not set, any rows left at the default share one
 * primary key.
 */
@Entity(tableName = "non_activated_bonus")
class NonactivatedBonusEntity(
    @PrimaryKey()
    @ColumnInfo(name = "id")
    var id: Int = 0,

    @ColumnInfo(name="typeName")
    var typeName: String,

    @ColumnInfo(name="driverId")
    var driverId: String

) : Serializable
