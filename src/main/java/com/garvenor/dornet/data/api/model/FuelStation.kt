/*
 * Serializable fuel station that Gson fills from fuel_station_* keys and that is also a BaseModel,
 * with coordinates kept as strings and prices keyed by name.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The name goes to BaseModel through toString(), so a null name arrives there as the text "null".
 */
data class FuelStation(
    @SerializedName("fuel_station_id") override var id: String,
    @SerializedName("fuel_station_name") override var name: String?,
    @SerializedName("fuel_station_address") override var address: String?,
    @SerializedName("fuel_station_latitude") override var latitude: String,
    @SerializedName("fuel_station_longitude") override var longitude: String,
    @SerializedName("fuel_station_favorite_type") val favoriteType: String,
    @SerializedName("fuel_station_limit") val limit: Int,
    @SerializedName("fuel_station_prices") val prices: Map<String, Double>,
    val description: String
) : BaseModel(name.toString(), latitude = latitude, longitude = longitude), Serializable {

    /**
     * The getter ignores the stored value: favoriteType "green" reads as "1", anything else as
     * "0".
     */
    @SerializedName("fuel_station_favorit")
    override var favorit: String? = null
        get() = if (favoriteType == "green") "1" else "0"

    /**
     * Reads as "fuel" until something reassigns it.
     */
    @SerializedName("fuel_station_category")
    override var category: String? = "fuel"
}
