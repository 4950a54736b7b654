/*
 * Holds one wash location record with its coordinates, road position, rating and integer fields
 * such as steaming_tank.
 */
package com.garvenor.dornet.data.api.model

/**
 * As a data class, equals and hashCode use every property, so changing a var after using the
 * object as a map key or set element breaks lookups.
 */
data class WashEntity(
    var id: String,
    var name: String?,
    var address: String?,
    var phone: String?,
    var lattitude: Double,
    var longtitude: Double,
    var road:String?,
    var km:Int,
    var roadPart:String?,
    var roadPartSorting:Int,
    var rating:Double,
    var count:String,
    var lr:String?,
    var hint:String?,
    var uturn:String?,
    var workingHours:String?,
    var rating_points: Double?,
    var reviews_count: Int?,
    var favorit: Int?,
    var steaming_tank: Int,
    var sanitary_trailer: Int,
    var wash_tank: Int,
    var cabin_dry_clean: Int,
    var lcv: Int,
    var warm_up: Int
)
