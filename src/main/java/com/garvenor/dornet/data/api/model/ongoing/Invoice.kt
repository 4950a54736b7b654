/*
 * Holds a contract id, keyed contract_id in JSON, and an amount kept as a string.
 */
package com.garvenor.dornet.data.api.model.ongoing

import com.google.gson.annotations.SerializedName

data class Invoice(
    @SerializedName("contract_id")
    val contractId: Int,
    val amount: String
)
