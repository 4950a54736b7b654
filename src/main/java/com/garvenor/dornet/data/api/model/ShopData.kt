/*
 * Gson wrapper reading the shops JSON key into a list of Shop.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class ShopData(
    @SerializedName("shops")
    var shops: ArrayList<Shop>? = ArrayList()
)
