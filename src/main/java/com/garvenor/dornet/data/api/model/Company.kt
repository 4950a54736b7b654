package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * When a key is missing, Gson leaves that list null despite its non-null type.
 */
data class Company(
    @SerializedName("balance")
    val balance: List<Balance>,
    @SerializedName("contracts")
    val contracts: List<Contract>,
    @SerializedName("customer")
    val customer: Customer
)
