/*
 * Named road with an integer sorting value, Serializable for Java serialization.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

data class Road(
    var id: String,
    var name: String,
    var sorting: Int
): Serializable
