/*
 * Pairs available key strings with menu items, with keys matching property names.
 */
package com.garvenor.dornet.data.api.model

data class MenuConfig(
    val available: List<String>,
    val list: List<MenuItem>
)
