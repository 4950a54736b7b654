/*
 * Holds the phone change outcome: an integer error code read from error_code and a result string.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class ChangePhoneResponse(@SerializedName("error_code")
                         val errorCode: Int,
                         val result: String)
