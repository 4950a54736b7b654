/*
 * Serializable inspection model with no members beyond those from BaseModel.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

class TechInspection : BaseModel(""), Serializable
