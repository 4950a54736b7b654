/*
 * Wraps the canteens JSON array so that a response object decodes into a list.
 */
package com.garvenor.dornet.data.api.model

data class CanteenModel(val canteens : ArrayList<Canteen>)
