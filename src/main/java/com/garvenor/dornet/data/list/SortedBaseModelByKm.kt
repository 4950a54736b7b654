/*
 * Selector mapping a BaseModel to a sort key: its km value converted with toInt().
 */
package com.garvenor.dornet.data.list

import com.garvenor.dornet.data.api.model.BaseModel

object SortedBaseModelByKm :  (BaseModel) -> Comparable<*> {
    override fun invoke(model: BaseModel): Comparable<*> {
            return model.km.toInt()
    }
}
