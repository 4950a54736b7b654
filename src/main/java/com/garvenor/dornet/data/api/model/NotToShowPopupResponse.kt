/*
 * Gson reply with error_code and result; result binds by its field name.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class NotToShowPopupResponse(
    @SerializedName("error_code")
    val errorCode: Int,
    val result: String
)
