/*
 * Same three fields as TentRoadEntity, but as a plain class, so equality is by reference.
 */
package com.garvenor.dornet.data.database.entity

class TireNewRoadEntity(
     var id: String,
     var name: String,
     var sorting: Int,
)
