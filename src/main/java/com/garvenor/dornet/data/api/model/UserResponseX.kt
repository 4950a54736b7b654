/*
 * Wraps the list of User entries read from the JSON key "users".
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class UserResponseX(
    @SerializedName("users")
    val users: List<User>
)
