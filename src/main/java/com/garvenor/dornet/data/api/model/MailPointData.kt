/*
 * Wraps the mailpoints JSON array, which defaults to an empty mutable list.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class MailPointData(
    @SerializedName("mailpoints")
    var mailPoints: MutableList<MailPoint> = mutableListOf()
)
