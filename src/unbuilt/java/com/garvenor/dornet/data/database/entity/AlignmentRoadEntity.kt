/*
 * Holds a road id, name and integer sorting key; instances compare by identity, not by fields.
 */
package com.garvenor.dornet.data.database.entity

class AlignmentRoadEntity(
    var id : String,
    var name : String,
    var sorting : Int
)
