/*
 * Carries one bonus type entirely as strings; only typeId, typeName and bonusPoints can be
 * reassigned.
 */
package app.model

data class BonusTypeEntity(
    var typeId: String,
    var typeName: String,
    var bonusPoints: String,
    val imgUrl: String,
    val description: String,
    val fromUrl: String
)
