/*
 * Serializable Tent model declaring no members beyond those of BaseModel.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

class Tent : BaseModel(""), Serializable {

}
