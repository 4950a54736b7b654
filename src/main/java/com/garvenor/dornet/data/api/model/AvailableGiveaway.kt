/*
 * Giveaway entry with a fixed id; every other field is mutable, and only description may be null.
 */
package com.garvenor.dornet.data.api.model

data class AvailableGiveaway(val id: String,
                             var name: String,
                             var url: String,
                             var createdAt: String,
                             var photo: String,
                             var description : String?) {
}
