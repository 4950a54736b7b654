/*
 * Gson-mapped result grouping one customer's acts, reconcile acts and transactions, with
 * snake_case JSON keys bound through SerializedName.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class ResultX(
    @SerializedName("acts")
    val acts: List<Act>,
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("reconcile_acts")
    val reconcileActs: List<ReconcileAct>,
    @SerializedName("transactions")
    val transactions: List<Transaction>
)
