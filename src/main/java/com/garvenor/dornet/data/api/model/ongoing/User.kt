/*
 * Mirrors a user JSON object in which full_access arrives as an Int; toUserWithBoolean converts
 * it, counting only 1 as true.
 */
package com.garvenor.dornet.data.api.model.ongoing

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("customer_id")
    val customerId: Int,
    val name: String,
    val phone: String,
    @SerializedName("full_access")
    val fullAccess: Int,
    @SerializedName("veh_groups")
    val vehGroups: List<Int>
)
