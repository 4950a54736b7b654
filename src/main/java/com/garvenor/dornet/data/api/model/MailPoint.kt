/*
 * Serializable mail point model that passes an empty string to BaseModel.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

class MailPoint() : BaseModel(""), Serializable {
}
