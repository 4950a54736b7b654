/*
 * Room row for favourite_points_table, keyed by a caller-supplied string id, holding a point's
 * location, road position and ratings.
 */
package com.garvenor.dornet.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Coordinates, km, roadPartSorting, rating and count are non-null with no defaults, so every
 * insert must supply them.
 */
@Entity(tableName = "favourite_points_table")
data class FavouritePointsEntity(
    @PrimaryKey
    var id:String,
    var name:String?,
    var address:String?,
    var phone:String?,
    var lattitude:Double,
    var longtitude:Double,
    var road:String?,
    var km:Int,
    var roadPart:String?,
    var roadPartSorting:Int,
    var rating:Double,
    var category:String?,
    var count:String,
    var lr:String?,
    var hint:String?,
    var uturn:String?,
    var workingHours:String?,
    var rating_points:Double?,
    var reviews_count: Int?,
    var favorit:Int?
)
