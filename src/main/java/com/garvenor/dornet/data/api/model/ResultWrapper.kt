/*
 * Wraps FuelStationsData under a single non-null data property, adding one nesting level around
 * it.
 */
package com.garvenor.dornet.data.api.model

data class ResultWrapper(
    val data: FuelStationsData
)
