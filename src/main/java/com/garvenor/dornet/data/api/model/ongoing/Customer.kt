/*
 * Holds a phone string and a name string, both declared non-null.
 */
package com.garvenor.dornet.data.api.model.ongoing

data class Customer(
    val phone: String,
    val name: String
)
