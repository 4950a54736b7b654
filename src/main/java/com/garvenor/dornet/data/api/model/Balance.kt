/*
 * Gson model of an account balance with its contract and organisation name, plus a VAT value held
 * as Double.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class Balance(
        @SerializedName("balance")
        val balance: Double,
        @SerializedName("contract")
        val contract: String,
        @SerializedName("org_name")
        val orgName: String,
        @SerializedName("vat")
        val vat: Double
)
