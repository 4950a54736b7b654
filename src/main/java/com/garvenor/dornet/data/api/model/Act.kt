/*
 * Gson model of an act: a date range, three more string fields and a list of documents. The
 * snake_case JSON keys map through SerializedName.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class Act(
        @SerializedName("date_from")
        val dateFrom: String,
        @SerializedName("date_to")
        val dateTo: String,
        @SerializedName("df")
        val df: String,
        @SerializedName("documents")
        val documents: List<Document>,
        @SerializedName("dt")
        val dt: String,
        @SerializedName("idate")
        val idate: String
)
