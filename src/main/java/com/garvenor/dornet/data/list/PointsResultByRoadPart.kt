/*
 * Selector that returns a BaseModel's roadPartSorting unchanged as its Comparable sort key.
 */
package com.garvenor.dornet.data.list

import com.garvenor.dornet.data.api.model.BaseModel

object PointsResultByRoadPart : (BaseModel) -> Comparable<*> {
    override fun invoke(model: BaseModel): Comparable<*> {
        return model.roadPartSorting
    }
}
