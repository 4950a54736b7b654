/*
 * Wraps a list of AvailablePrizeModel records together with the reply's error code.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class AvailablePrizesModel (

        @SerializedName("error_code")
        var errorCode: Int,
        @SerializedName("result")
        val result: List<AvailablePrizeModel>

)
