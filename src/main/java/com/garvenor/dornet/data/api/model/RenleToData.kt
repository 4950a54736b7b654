/*
 * Gson wrapper reading the tireservices JSON key into a RenleTo list.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class RenleToData(
    @SerializedName("tireservices")
    var tireServices : ArrayList<RenleTo>? = arrayListOf()
)
