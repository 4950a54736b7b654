/*
 * Holds one photo's url and main value, both strings, matched by field name.
 */
package com.garvenor.dornet.data.api.model

import java.io.Serializable

data class Photo(
    var url :String,
    var main : String
):Serializable
