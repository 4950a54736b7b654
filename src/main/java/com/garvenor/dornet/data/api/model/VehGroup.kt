/*
 * Gson maps the snake_case JSON keys of a vehicle group onto these fields, and the class is Java
 * Serializable.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isSelected has no JSON key annotation and is a var, so it can be toggled after parsing.
 */
data class VehGroup(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("group_id")
    val groupId: Int,
    @SerializedName("group_name")
    val groupName: String,
    @SerializedName("group_size")
    val groupSize: Int,
    var isSelected: Boolean = false
) : Serializable
