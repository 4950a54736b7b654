/*
 * Holds the body sent when a device registers for push, with each property written under the JSON
 * key named in its SerializedName annotation.
 */
package com.garvenor.dornet.notification.push

import com.google.gson.annotations.SerializedName

/**
 * Every field except currentUser is non-null; with Gson's default settings a null currentUser is
 * left out of the JSON rather than sent as null.
 */
data class RegisterDeviceRequest(
    @SerializedName("installId") val installId: String,
    @SerializedName("appBundle") val appBundle: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("token") val token: String,
    @SerializedName("notificationsEnabled") val notificationsEnabled: Boolean,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("appBuild") val appBuild: Int,
    @SerializedName("deviceModel") val deviceModel: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("isColdStart") val isColdStart: Boolean,
    @SerializedName("currentUser") val currentUser: PushCurrentUser?
)
