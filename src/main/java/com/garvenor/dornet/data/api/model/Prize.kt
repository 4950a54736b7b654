/*
 * Immutable record of one prize, holding its name, quantity, photo, description, order and
 * usability.
 */
package com.garvenor.dornet.data.api.model

data class Prize(
    val id: Long,
    val name: String,
    val nickname: String,
    val quantity: Long,
    val photo: String,
    val description: String,
    val order: Long,
    val usable: Long
)
