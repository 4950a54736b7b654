/*
 * Serializable record of one service: numeric id, title and activation flag.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

data class DriverServices(var id: Int,
                          var title: String,
                          var activated: Boolean) : Serializable
