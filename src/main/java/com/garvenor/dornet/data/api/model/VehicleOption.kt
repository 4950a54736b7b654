/*
 * Holds an id, label and selection flag with no Gson annotations.
 */
package com.garvenor.dornet.data.api.model

/**
 * All fields are vals, so a selection change needs copy().
 */
data class VehicleOption(
    val id: Int,
    val label: String,
    val isSelected: Boolean
)
