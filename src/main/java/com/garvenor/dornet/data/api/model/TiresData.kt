/*
 * Wraps the JSON "tires" array; it starts empty but stays nullable.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TiresData(
    @SerializedName("tires")
    var tires: ArrayList<Tires>? = ArrayList()
)
