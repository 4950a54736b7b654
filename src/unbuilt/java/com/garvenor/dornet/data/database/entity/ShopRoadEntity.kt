/*
 * Holds one road entry as an id, a name and an integer sorting value.
 */
package com.garvenor.dornet.data.database.entity

data class ShopRoadEntity(
    var id: String,
    var name: String,
    var sorting: Int
    )
