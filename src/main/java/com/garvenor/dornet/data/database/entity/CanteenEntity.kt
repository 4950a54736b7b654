/*
 * Room row for canteen_table, keyed by a canteenId the caller must supply; coordinates and km are
 * stored as text.
 */
package com.garvenor.dornet.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "canteen_table")
data class CanteenEntity(
    @PrimaryKey(autoGenerate = false)
    val canteenId: String,
    val name: String,
    val phone: String,
    val road: String,
    val km: String,
    val address: String,
    val lattitude: String,
    val longtitude: String
)
