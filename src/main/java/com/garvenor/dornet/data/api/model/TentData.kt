/*
 * Gson wrapper reading the tentrepairs JSON key into a Tent list.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class TentData(
    @SerializedName("tentrepairs")
    var tentrepairs : ArrayList<Tent>? = arrayListOf()
)
