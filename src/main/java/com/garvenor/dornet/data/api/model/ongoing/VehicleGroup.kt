/*
 * Holds one vehicle group's name as an API model.
 */
package com.garvenor.dornet.data.api.model.ongoing

import annotations.ApiModel

@ApiModel
data class VehicleGroup (
    val name: String
)
