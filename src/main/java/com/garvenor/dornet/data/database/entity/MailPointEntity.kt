/*
 * Defines the Room row for a mail point, with coordinates, road position and optional rating data.
 */
package com.garvenor.dornet.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by a string id, and each nullable property maps to a column that may hold null.
 */
@Entity(tableName = "mailpoints")
data class MailPointEntity (
    @PrimaryKey
    var id: String,
    var name: String?,
    var address: String?,
    var phone: String?,
    var lattitude: Double,
    var longtitude: Double,
    var road: String?,
    var km: Int,
    var roadPart: String?,
    var roadPartSorting: Int,
    var lr: String?,
    var hint: String?,
    var uturn: String?,
    var rating_points: Double?,
    var reviews_count: Int?,
    var favorit: Int?
)
