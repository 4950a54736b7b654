/*
 * Holds one driver's profile as a mutable record: names, phone, tractor and trailer numbers with
 * their ids, and integer values for promocode, services, bonus and partners.
 */
package com.garvenor.dornet.data.database.entity

/**
 * All properties are non-null with no defaults, so every one must be supplied; the generated
 * equals and copy cover all of them.
 */
data class UserModelEntity(
    var driverId: Int,
    var surname: String,
    var name: String,
    var fatherName: String,
    var phone: String,
    var tractorNumber: String,
    var tractorId: String,
    var trailerNumber: String,
    var trailerId: String,
    var promocode: Int,
    var t: Int,
    var p: Int,
    var w: Int,
    var m: Int,
    var shower: Int,
    var showerId: Int,
    var laundry: Int,
    var laundryId: Int,
    var cafe: Int,
    var cafeId: Int,
    var independetDriver: Int,
    var chatAllowed: Int,
    var bonus: Int,
    var partnerName: String,
    var partnersCount: Int
)
