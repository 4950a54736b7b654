/*
 * Serializable model type adding no members of its own beyond BaseModel.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

class RenleTo : BaseModel(""), Serializable {

}
