/*
 * Holds a login and password pair as two plain strings.
 */
package com.garvenor.dornet.data.api.model.ongoing

data class EmailLogin(
    val login: String,
    val password: String
)
