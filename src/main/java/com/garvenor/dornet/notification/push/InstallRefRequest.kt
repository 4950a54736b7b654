package com.garvenor.dornet.notification.push

import com.google.gson.annotations.SerializedName

/**
 * Идентификация установки в теле запроса: пара `installId` + `appBundle`.
 */
data class InstallRefRequest(
    @SerializedName("installId") val installId: String,
    @SerializedName("appBundle") val appBundle: String,
)
