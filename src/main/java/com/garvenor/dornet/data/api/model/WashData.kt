/*
 * Holds the wash list read from the "washs" JSON key.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The list defaults to empty but is nullable, so callers must still handle null.
 */
data class WashData (
    @SerializedName("washs")
    var washs: ArrayList<Wash>? = ArrayList()
)
