/*
 * Describes a bonus type; only typeId, typeName and bonusPoints can be reassigned.
 */
package com.garvenor.dornet.data.database.entity

data class BonusTypeEntity(
    var typeId : String,
    var typeName : String,
    var bonusPoints : String,
    val imgUrl : String,
    val description : String,
    val fromUrl : String
)
