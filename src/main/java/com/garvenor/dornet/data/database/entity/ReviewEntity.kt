/*
 * Holds one review record in a mutable data class; every field but driverId, including rate and
 * the dates, is a String.
 */
package com.garvenor.dornet.data.database.entity

data class ReviewEntity(
    var id: String,
    var driverId: Int,
    var name: String,
    var surname: String,
    var fathername: String,
    var review: String,
    var rate: String,
    var dataCreated: String,
    var modelId: String,
    var type: String,
    var comment: String,
    var answered: String,
    var date_edited: String
)
