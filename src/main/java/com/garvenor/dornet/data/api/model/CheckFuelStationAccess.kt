/*
 * Reports fuel station access; both flags are nullable, so an absent key leaves null.
 */
package com.garvenor.dornet.data.api.model

data class CheckFuelStationAccess(
    val success: Boolean?,
    val exists: Boolean?
)
