package com.garvenor.dornet.ui.list.listfragment

/**
 * A header row. A null roadPart shows as empty text.
 */
data class RoadPart(var roadPart: String? = null) : ListFragmentItem {
    // Road part headers are type 0
    override val type: Int
        get() = 0
}
