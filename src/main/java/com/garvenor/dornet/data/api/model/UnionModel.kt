/*
 * Pairs a bonus lunch response with an integer id.
 */
package com.garvenor.dornet.data.api.model

data class UnionModel(
    val bonusLunch: BonusLunchResponse,
    val id: Int
)
