/*
 * Holds one store record as plain mutable data: id, optional contact text, coordinates, a road
 * position by km and road part, and rating and review figures.
 */
package com.garvenor.dornet.data.database.entity

/**
 * Generated equals and hashCode cover all nineteen fields.
 */
data class StoreEntity(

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

    var rating: Double,

    var count: String,

    var lr: String?,

    var hint: String?,

    var uturn: String?,

    var workingHours: String?,

    var rating_points: Double?,

    var reviews_count: Int?,

    var favorit: Int?

)
