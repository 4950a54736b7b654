/*
 * Plain string profile of a user, as saved by PreferencesUserStore.
 */
package com.garvenor.dornet.data.preferences.model

data class UserData(
    val name: String,
    val tractorRegNumber: String,
    val trailerRegNumber: String,
    val type: String
)
