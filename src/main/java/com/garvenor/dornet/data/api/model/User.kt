/*
 * Gson-mapped user record that Java serialization can write.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * vehGroups may be null, identityToken defaults to null, and fullAccess arrives as an integer.
 */
data class User(
    @SerializedName("full_access")
    val fullAccess: Int,
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("phone")
    val phone: String,

    @SerializedName("veh_groups")
    val vehGroups: List<String>?
    , @SerializedName("identity_token")
    val identityToken: String? = null

) : Serializable
