/*
 * Parking adds no members and inherits all its state from BaseModel, which it builds with an empty
 * string.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

class Parking : BaseModel(""), Serializable
