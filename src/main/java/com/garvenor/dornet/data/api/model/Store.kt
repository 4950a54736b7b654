/*
 * Serializable Store model declaring no members beyond those of BaseModel.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

class Store : BaseModel(""), Serializable {
}
