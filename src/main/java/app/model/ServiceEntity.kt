/*
 * Holds one amenity record for an id, with one Int per amenity, read from JSON through Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only parksRefs and parksTrals are renamed to snake_case keys by annotation; the other fields
 * bind to keys spelled like their Kotlin names.
 */
data class ServiceEntity(
    val id: String,
    val fense: Int,
    val asphalt: Int,
    val barrier: Int,
    val cctv: Int,
    val cafe: Int,
    val wc: Int,
    val shower: Int,
    val laundry: Int,
    val sparepartsStore: Int,
    val hotel: Int,
    val groceryStore: Int,
    val truckWash: Int,
    val tireFitting: Int,
    val wifi: Int,
    val sauna: Int,
    @SerializedName("parks_refs") val parksRefs: Int,
    @SerializedName("parks_trals") val parksTrals: Int
)
