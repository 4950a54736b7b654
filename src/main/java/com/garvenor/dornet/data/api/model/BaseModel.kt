/*
 * Models one location record received as JSON, holding its name, contact details, several
 * coordinate fields, road position, rating data, favourite flag and facility fields, and lets it
 * be shown as a list item. Most values stay as strings, so getters such as the favourite check do
 * the parsing. JSON keys that differ from property names are mapped with SerializedName, and the
 * rest use the property name. Serializable lets an instance be passed whole through Java
 * serialization.
 */
package com.garvenor.dornet.data.api.model

import com.garvenor.dornet.ui.list.listfragment.ListFragmentItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Subclasses can override id, name, address, latitude, longitude, category and favorit because
 * those properties are open. The several coordinate pairs coexist, and each defaults to "0" rather
 * than null.
 */
open class BaseModel(
    open var id: String,
    open var name: String? = null,

    open var address: String? = null,

    var phone: String? = null,

    var lattitude: String = "0",

    var longtitude: String = "0",

    val lng: String = "0",
    val lat: String = "0",

    open var latitude: String = "0",

    open var longitude: String = "0",

    var road: String? = null,

    @SerializedName("working_hours")
    var workingHours: String? = "",

    @SerializedName("roadpart")
    var roadPart: String? = null,

    @SerializedName("roadpart_sorting")
    var roadPartSorting: String = "0",

    var km: String = "0",

    @SerializedName("rate")
    var userRating: String? = null,

    var rating: Rating? = Rating(0.0, null),

    open var category: String? = null,

    var lr: String? = null,

    var hint: String? = null,

    var uturn: String? = null,

    @SerializedName("rating_points")
    var ratingPoints: String? = null,

    @SerializedName("reviews_count")
    var reviewsCount: String? = null,

    open var favorit: String? = null,

    var features: HashMap<String, Int>? = null,

    @SerializedName("driver_service_activated_ids")
    var driverServices: ArrayList<Int>? = null,

    @SerializedName("parks_trals")
    var parksTrals: String? = null,

    @SerializedName("parks_refs")
    var parksRefs: String? = null,

    @SerializedName("cafe")
    var hasCafe: String? = null,

    @SerializedName("shower")
    var hasShower: String? = null,

    @SerializedName("hotel")
    var hasHotel: String? = null,

    ) : Serializable, ListFragmentItem {

    // A missing or unparsable flag falls back to "0", which never equals 1
    val isFavorite: Boolean
        get() {
            // For example, favorit "1" parses to 1 and gives true, while "2" or "yes" give false.
            return (favorit?.let { it.toIntOrNull() } ?: "0") == 1
        }

    // Uses the given string as id, sets name to "1" and leaves every other field at its default.
    constructor(name: String) : this(
        id = name,
        name = "1",
    )

    // Every instance reports list item type 1 unless a subclass overrides it.
    override val type: Int get() = 1

    override fun toString(): String {
        return "BaseModel(id='$id', name=$name, address=$address, phone=$phone, lattitude=$lattitude, longtitude=$longtitude, lng=$lng, lat=$lat, latitude=$latitude, longitude=$longitude, road=$road, workingHours=$workingHours, roadPart=$roadPart, roadPartSorting=$roadPartSorting, km='$km', userRating=$userRating, rating=$rating, category=$category, lr=$lr, hint=$hint, uturn=$uturn, ratingPoints=$ratingPoints, reviewsCount=$reviewsCount, favorit=$favorit, features=$features, driverServices=$driverServices)"
    }
}
