/*
 * Holds one service record in a mutable data class; id is a String and the seventeen other fields
 * are Int values.
 */
package com.garvenor.dornet.data.database.entity

data class ServiceEntity(
    var id: String,
    var fense: Int,
    var asphalt: Int,
    var barrier: Int,
    var cctv: Int,
    var cafe: Int,
    var wc: Int,
    var shower: Int,
    var laundry: Int,
    var sparepartsStore: Int,
    var hotel: Int,
    var groceryStore: Int,
    var truckWash: Int,
    var tireFitting: Int,
    var wifi: Int,
    var sauna: Int,
    var parks_refs: Int,
    var parks_trals: Int
)
