/*
 * Photo id and url, both strings; Serializable permits Java serialization, Gson binds fields by
 * name.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

data class OrderPhoto(
    var id: String,
    var url: String
):Serializable
