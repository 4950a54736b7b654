/*
 * Gson fills one reconciliation act entry from JSON into this immutable class, binding snake_case
 * keys to camelCase properties through @SerializedName.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * filename, issued and url are declared nullable and may be absent, while the other string fields
 * are declared non-null.
 */
data class ReconcileAct(
    @SerializedName("agent")
    val agent: String,
    @SerializedName("contract")
    val contract: String,
    @SerializedName("contract_id")
    val contractId: Int,
    @SerializedName("filename")
    val filename: String?,
    @SerializedName("issued")
    val issued: String?,
    @SerializedName("period")
    val period: String,
    @SerializedName("requested")
    val requested: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("url")
    val url: String?
)
