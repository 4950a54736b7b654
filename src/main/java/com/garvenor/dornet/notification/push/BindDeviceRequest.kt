package com.garvenor.dornet.notification.push

import com.google.gson.annotations.SerializedName

/**
 * Привязка уже зарегистрированной установки к пользователю: установка задаётся парой
 * installId + appBundle, пользователь — userType, externalUserId и identityToken.
 */
data class BindDeviceRequest(
    @SerializedName("installId") val installId: String,
    @SerializedName("appBundle") val appBundle: String,
    @SerializedName("userType") val userType: String,
    @SerializedName("externalUserId") val externalUserId: Long,
    @SerializedName("identityToken") val identityToken: String,
)
