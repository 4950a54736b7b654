/*
 * Pairs a numeric error code with a nullable list of PopupInfo entries, so callers must null-check
 * the list.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PopupResponse(
    @SerializedName("error_code")
    var errorCode: Int,
    @SerializedName("result")
    var result: ArrayList<PopupInfo>?
)
