package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each property has a non-null Kotlin type, and each takes its value from the key named in its
 * annotation.
 */
data class Customer(
    @SerializedName("client_id")
    val clientId: Int,
    @SerializedName("credit_limit")
    val creditLimit: Int,
    @SerializedName("director_name")
    val directorName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("in_block")
    val inBlock: Int,
    @SerializedName("prepayment")
    val prepayment: Int,
    @SerializedName("ur_address")
    val urAddress: String,
    @SerializedName("wash_max_in_month")
    val washMaxInMonth: Int
)
