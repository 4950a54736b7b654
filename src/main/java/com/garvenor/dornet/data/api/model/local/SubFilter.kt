/*
 * Holds a named int value with a mutable selection flag, false by default.
 */
package com.garvenor.dornet.data.api.model.local

data class SubFilter(
    val name : String,
    val value : Int,
    var isSelected: Boolean = false,
)
