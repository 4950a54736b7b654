/*
 * Pairs a Road with the Chip view shown for it.
 */
package app.roads2

import com.google.android.material.chip.Chip
import com.garvenor.dornet.data.api.model.Road

data class ChipItem(
    val road: Road,
    val chip: Chip
)
