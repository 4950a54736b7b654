/*
 * Holds one wash road entry: string id, name and an integer sorting value.
 */
package com.garvenor.dornet.data.database.entity

data class WashRoadEntity(
    var id: String,
    var name: String,
    var sorting: Int
)
