/*
 * Holds one parking place record: contact data, coordinates, road position and side, rating
 * figures, a favorit value, and an id, title and act value each for shower, laundry and cafe.
 */
package com.garvenor.dornet.data.api.model

/**
 * Equality, hashCode and copy cover every constructor property, and all are var, so changing one
 * changes the hash.
 */
data class ParkingEntity(
    var id: String,
    var name: String?,
    var address: String?,
    var phone: String?,
    var lattitude: Double,//широта
    var longtitude: Double,//долгота
    var road: String?,//номер дороги
    var km: Int,// стоянка на x км
    var roadPart: String?,//сторона дороги
    var roadPartSorting: Int,
    var rating: Double,//средний рейтинг
    var count: String,//количество вмз
    var category: String?,
    var lr: String?,
    var hint: String?,
    var uturn: String?,
    var rating_points: Double?,
    var reviews_count: Int?,
    var favorit: Int?,
    var showerId: Int,
    var showerTitle: String,
    var showerAct: Int,
    var laundryId: Int,
    var laundryTitle: String,
    var laundryAct: Int,
    var cafeTitle: String,
    var cafeId: Int,
    var cafeAct: Int
)
