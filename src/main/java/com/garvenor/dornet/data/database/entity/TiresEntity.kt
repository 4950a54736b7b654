/*
 * Holds one place record with contact details, coordinates, position on a road by km and road
 * part, and rating data, all as mutable fields.
 */
package com.garvenor.dornet.data.database.entity

/**
 * Equality, hashCode and copy use every field, so changing a field changes equality.
 */
data class TiresEntity(
    var id: String,
    var name: String?,
    var address:String?,
    var phone:String?,
    var lattitude:Double,
    var longtitude:Double,
    var road: String?,
    var km: Int,
    var roadPart:String?,
    var roadPartSorting:Int,
    var rating:Double,
    var count:String,
    var lr: String?,
    var hint: String?,
    var uturn: String?,
    var workingHours:String?,
    var rating_points: Double?,
    var reviews_count: Int?,
    var favorit: Int?
)
