/*
 * Gson wrapper reading the stores JSON key into a Store list.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class StoreData(
    @SerializedName("stores")
    var stores: ArrayList<Store>? = ArrayList(),
)
