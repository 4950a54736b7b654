/*
 * Gson body sending a batch of AckEventRequest items for one install id.
 */
package com.garvenor.dornet.notification.push

import com.google.gson.annotations.SerializedName

data class IngestEventsRequest(
    @SerializedName("installId") val installId: String,
    @SerializedName("events") val events: List<AckEventRequest>,
)
