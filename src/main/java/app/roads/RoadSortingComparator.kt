/*
 * Orders roads by ascending sorting value; compareValues puts any null first.
 */
package app.roads

import com.garvenor.dornet.data.api.model.Road

// --- Comparators ---

class RoadSortingComparator : Comparator<Road> {
    override fun compare(a: Road, b: Road): Int = compareValues(a.sorting, b.sorting)
}
