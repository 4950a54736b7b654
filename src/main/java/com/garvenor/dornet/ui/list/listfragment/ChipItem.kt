/*
 * Pairs one Road with the Chip that displays its name.
 */
package com.garvenor.dornet.ui.list.listfragment

import com.google.android.material.chip.Chip
import com.garvenor.dornet.data.api.model.Road

data class ChipItem(
    val road: Road,
    val chip: Chip
)
