/*
 * Stores a rating value with an optional count string and implements java.io.Serializable.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

data class Rating(
    var rating: Double,
    var count: String?
) : Serializable
