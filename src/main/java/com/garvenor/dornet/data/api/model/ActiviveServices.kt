package com.garvenor.dornet.data.api.model

import java.io.Serializable

/**
 * Serializable holder of six Int fields with no JSON key annotations.
 */
data class ActiviveServices(
    var t: Int,
    var p: Int,
    var w: Int,
    var m: Int,
    var r: Int,
    var s: Int,
) : Serializable
