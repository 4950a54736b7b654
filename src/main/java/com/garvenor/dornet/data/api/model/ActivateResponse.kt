package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of an activation reply: a result string, the names of active services, an error code
 * and an optional identity token.
 */
data class ActivateResponse(
    val result: String,
    @SerializedName("active_services")
    val activeServices: ArrayList<String>,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("identity_token")
    val identityToken: String? = null,
)
