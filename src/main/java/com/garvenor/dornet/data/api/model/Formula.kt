/*
 * Gson-mapped record pairing an id with a gear number and name.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class Formula (val id : Int, @SerializedName("gear") val gear : Int, @SerializedName("name") val name : String){
}
