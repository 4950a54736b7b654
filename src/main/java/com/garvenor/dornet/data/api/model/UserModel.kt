/*
 * Holds the driver record that Gson builds from a JSON response, binding snake_case keys to
 * camelCase properties through SerializedName and leaving unannotated the keys that already match
 * the property name.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of an instance also needs the nested service and partner types to be
 * Serializable. The default values apply only when Kotlin code calls this constructor. Gson builds
 * the object without calling it, so absent keys are left null or zero.
 */
data class UserModel(
    @SerializedName("driver_id")
    val driverId: Int,
    val surname: String,
    val name: String,
    val fathername: String,
    val phone: String,
    @SerializedName("tractor_number")
    val tractorNumber: String,
    @SerializedName("tractor_id")
    val tractorId: String,
    @SerializedName("trailer_number")
    val trailerNumber: String,
    @SerializedName("trailer_id")
    val trailerId: String,
    @SerializedName("error_code")
    val errorCode: Int? = 0,
    @SerializedName("active_services")
    val activeServices: ActiviveServices? = null,
    @SerializedName("driver_services")
    val driverServices: ArrayList<DriverServices>? = null,
    @SerializedName("independent_driver")
    val independetDriver: Int = 0,
    @SerializedName("chat_allowed")
    val chatAllowed: Int = 0,
    val bonus: Int = 0,
    val result: String? = null,
    val promocode: Int,
    val partners: ArrayList<Partner>? = null,
    @SerializedName("partner_name")
    val partnerName: String? = null,
    @SerializedName("partner_count")
    val partnerCount: Int = 0,
    @SerializedName("identity_token")
    val identityToken: String? = null
) : Serializable
