/*
 * Tire model that adds Java serialization to BaseModel and declares no fields of its own.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

class Tires : BaseModel(""), Serializable
