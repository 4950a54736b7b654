package com.garvenor.dornet.notification.push

import com.google.gson.annotations.SerializedName

/**
 * Пользователь для привязки к установке вместе со своим identityToken.
 */
data class PushCurrentUser(
    @SerializedName("userType") val userType: String,
    @SerializedName("externalUserId") val externalUserId: Long,
    @SerializedName("identityToken") val identityToken: String,
)
