package com.garvenor.dornet.notification.push

import com.google.gson.annotations.SerializedName

/**
 * Запрос деактивации установки. Устройство идентифицируется парой installId + appBundle
 * в теле; `reason` — причина деактивации.
 */
data class DeactivateDeviceRequest(
    @SerializedName("installId") val installId: String,
    @SerializedName("appBundle") val appBundle: String,
    @SerializedName("reason") val reason: String,
)
