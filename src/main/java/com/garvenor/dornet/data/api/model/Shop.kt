/*
 * Serializable Shop model that declares no members beyond those of BaseModel.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

class Shop : BaseModel(""), Serializable {
}
