/*
 * One transaction record mapped from JSON by Gson; only docId is nullable, but Gson can still
 * leave the non-null String fields null when their keys are missing.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("doc_id")
    val docId: String?,
    @SerializedName("dt")
    val dt: String,
    @SerializedName("org_name")
    val orgName: String,
    @SerializedName("t_type")
    val tType: Int,
    @SerializedName("pay_via_qr")
    val payViaQr: Boolean,
    @SerializedName("tdate")
    val tdate: String ,
    @SerializedName("url")
    val url: String
)
