/*
 * Holds a road entry with an id, a name and a sorting number.
 */
package com.garvenor.dornet.data.database.entity

data class StoreRoadEntity(

    var id: String,

    var name: String,

    var sorting: Int
)
