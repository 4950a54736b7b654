/*
 * Gson-mapped response that groups lists of different service places, each list read from its own
 * JSON key.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an explicit JSON null replaces its empty-list default. washs has no
 * annotation and binds to a key named washs, and stores stays untyped.
 */
data class UnionData(
    @SerializedName("tireservices") var tireServices: List<RenleTo>? = arrayListOf(),
    @SerializedName("parkings") var parkings: List<Parking>? = arrayListOf(),
    var washs: List<Wash>? = arrayListOf(),
    @SerializedName("tentrepairs") var tents: List<Tent>? = arrayListOf(),
    @SerializedName("shops") var shops: List<Shop>? = arrayListOf(),
    @SerializedName("stores") var stores:Any? = arrayListOf<Any>(),

    @SerializedName("washes") var washes: List<Wash>? = arrayListOf(),
    @SerializedName("mailpoints") var mailpoints: List<MailPoint>? = arrayListOf(),
    @SerializedName("alignments") var aligments: List<Aligment>? = arrayListOf(),
    @SerializedName("tires") var tires: List<Tires>? = arrayListOf()
)
