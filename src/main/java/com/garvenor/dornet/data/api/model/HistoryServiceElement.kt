/*
 * Gson maps the snake_case JSON keys onto these properties, and Serializable lets instances pass
 * through Java serialization.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HistoryServiceElement(
    @SerializedName("service_id") val serviceId: String,
    @SerializedName("service_name") val serviceName: String?,
    @SerializedName("qty") val qty: String?,
    @SerializedName("tyre") val tyre: String?
): Serializable
