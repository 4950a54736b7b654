/*
 * Orders parking road entities by ascending roadId; compareValues puts any null first.
 */
package app.roads

import app.model.ParkingRoadEntity

class RoadIdComparator : Comparator<ParkingRoadEntity> {
    override fun compare(a: ParkingRoadEntity, b: ParkingRoadEntity): Int = compareValues(a.roadId, b.roadId)
}
