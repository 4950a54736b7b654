/*
 * Orders sorted item entities by ascending zoneKey; compareValues puts any null first.
 */
package app.roads

import app.model.SortedItemEntity

class ZoneKeyComparator : Comparator<SortedItemEntity> {
    override fun compare(a: SortedItemEntity, b: SortedItemEntity): Int = compareValues(a.zoneKey, b.zoneKey)
}
