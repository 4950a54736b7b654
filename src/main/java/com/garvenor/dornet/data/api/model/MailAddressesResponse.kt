/*
 * Gson fills errors with whatever JSON shape arrives and maps mailboxes onto mailAddresses.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class MailAddressesResponse(
    @SerializedName("errors") val errors: Any?,
    @SerializedName("mailboxes") val mailAddresses: List<MailAddresses>
)
