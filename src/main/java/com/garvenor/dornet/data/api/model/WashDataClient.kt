/*
 * Holds a wash list read from the "washes" key.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key differs from WashData's "washs", but the property keeps the name washs.
 */
data class  WashDataClient (
    @SerializedName("washes")
    var washs: ArrayList<Wash>? = ArrayList()
)
