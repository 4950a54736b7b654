/*
 * Wraps a mutable list of Review objects read from the reviews key.
 */
package com.garvenor.dornet.data.api.model

data class Reviews(
    var reviews: ArrayList<Review>
)
