/*
 * Holds a mutable list of roads, empty unless one is given.
 */
package com.garvenor.dornet.data.api.model

data class Roads(
    var roads: ArrayList<Road> = arrayListOf()
)
