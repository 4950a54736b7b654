/*
 * Has the same fields as User, but fullAccess is a Boolean, so Gson reads and writes it as true or
 * false under full_access.
 */
package com.garvenor.dornet.data.api.model.ongoing

import com.google.gson.annotations.SerializedName

data class UserWithBoolean(
    @SerializedName("customer_id")
    val customerId: Int,
    val name: String,
    val phone: String,
    @SerializedName("full_access")
    val fullAccess: Boolean,
    @SerializedName("veh_groups")
    val vehGroups: List<Int>
)
