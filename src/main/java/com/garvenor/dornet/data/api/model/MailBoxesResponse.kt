/*
 * Holds a Gson-mapped mailbox list reply, with errors left untyped.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class MailBoxesResponse (
    @SerializedName("errors") val errors:Any?,
    @SerializedName("mailboxes") val mailboxes: List<Mailboxe>

)
