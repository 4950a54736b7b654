/*
 * Gson model of seventeen integer fields, one per facility amenity such as asphalt, showers, wifi
 * or truck wash, parsed from a JSON object.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("fence")
    var fense: Int,

    var asphalt: Int,

    var barrier: Int,

    var cctv: Int,

    var cafe: Int,

    var wc: Int,

    var shower: Int,

    var laundry: Int,

    @SerializedName("spareparts_store")
    var sparepartsStore: Int,

    var hotel: Int,

    @SerializedName("grocery_store")
    var groceryStore: Int,

    @SerializedName("truck_wash")
    var truckWash: Int,

    @SerializedName("tire_fitting")
    var tireFitting: Int,

    var sauna: Int,

    var wifi: Int,

    @SerializedName("parks_refs")
    var parksRefs: Int,

    @SerializedName("parks_trals")
    var parksTrals: Int
)
