/*
 * Mutable pair of a result string and an optional error message, which may be null.
 */
package com.garvenor.dornet.data.api.model

data class Result(
    var result: String,
    var error: String?
)
