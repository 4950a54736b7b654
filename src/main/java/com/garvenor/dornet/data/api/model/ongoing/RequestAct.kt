/*
 * Holds customer and contract ids, keyed customer_id and contract_id in JSON, plus start, end and
 * email strings.
 */
package com.garvenor.dornet.data.api.model.ongoing

import com.google.gson.annotations.SerializedName

data class RequestAct(
    @SerializedName("customer_id")
    val customerId: Int,
    @SerializedName("contract_id")
    val contractId: Int,
    val start: String,
    val end: String,
    val email: String
)
