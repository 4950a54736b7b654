/*
 * Declares a wash record that is Java Serializable.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

/**
 * Adds no members of its own, so everything it holds comes from BaseModel.
 */
class Wash : Serializable, BaseModel("")
