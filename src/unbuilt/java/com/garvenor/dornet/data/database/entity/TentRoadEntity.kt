/*
 * Pairs a road id and name with an Int sorting value; as a data class, its equality compares all
 * three fields.
 */
package com.garvenor.dornet.data.database.entity

data class TentRoadEntity(
     var id: String,
     var name: String,
     var sorting: Int
)
