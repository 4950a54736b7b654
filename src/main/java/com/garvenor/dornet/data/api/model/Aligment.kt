package com.garvenor.dornet.data.api.model

import java.io.Serializable

/**
 * BaseModel subclass built with an empty string; it adds no members and only makes the type
 * Serializable.
 */
class Aligment : BaseModel(""), Serializable
