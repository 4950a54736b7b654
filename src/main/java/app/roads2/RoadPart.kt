/*
 * Header row: type 0 makes RoadListAdapter show it as a label.
 */
package app.roads2

import com.garvenor.dornet.ui.list.listfragment.ListFragmentItem

/**
 * Загаловок дороги
 */
data class RoadPart(var roadPart: String?) : ListFragmentItem {
    override val type: Int get() = 0
}
