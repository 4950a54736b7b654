/*
 * Wraps the parking list; an absent key keeps the empty default, an explicit null gives null.
 */
package com.garvenor.dornet.data.api.model

data class ParkingData (
    var parkings:ArrayList<Parking>?=ArrayList()
)
