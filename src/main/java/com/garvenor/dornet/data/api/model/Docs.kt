package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * A list whose key is absent stays null, not empty.
 */
data class Docs(
    @SerializedName("acts")
    val acts: List<Act>,
    @SerializedName("reconcile_acts")
    val reconcileActs: List<ReconcileAct>,
    @SerializedName("transactions")
    val transactions: List<Transaction>
)
