/*
 * Orders store road entities by ascending routeKey; compareValues puts any null first.
 */
package app.roads

import app.model.StoreRoadEntity

class RouteKeyComparator : Comparator<StoreRoadEntity> {
    override fun compare(a: StoreRoadEntity, b: StoreRoadEntity): Int = compareValues(a.routeKey, b.routeKey)
}
