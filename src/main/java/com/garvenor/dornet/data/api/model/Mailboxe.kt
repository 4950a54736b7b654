/*
 * Describes one mailbox entry from the mailbox list reply, with each JSON key bound through Gson
 * annotations. Nearly every value, including ids, prices, billing dates and km, is kept as a
 * String, so callers must parse numbers and dates themselves; only status is an Int.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only mailboxDateChangeStatus and mailboxStatus are declared nullable, and clientString is read
 * from the client_address_string key rather than one matching its name.
 */
data class Mailboxe(
    @SerializedName("client_address_id")
    val clientAddressId: String,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("cm_id")
    val cmId: String,
    @SerializedName("date_change_status")
    val dateChangeStatus: String,
    @SerializedName("date_start_billing")
    val dateStartBilling: String,
    @SerializedName("date_stop_billing")
    val dateStopBilling: String,
    @SerializedName("exceptional_client_price")
    val exceptionalClientPrice: String,
    @SerializedName("exceptional_mailpoint_price")
    val exceptionalMailpointPrice: String,
    @SerializedName("hint")
    val hint: String,
    @SerializedName("km")
    val km: String,
    @SerializedName("mail_service_id")
    val mailServiceId: String,
    @SerializedName("mailbox_date_change_status")
    val mailboxDateChangeStatus: String?,
    @SerializedName("mailbox_id")
    val mailboxId: String,
    @SerializedName("mailbox_status")
    val mailboxStatus: String?,
    @SerializedName("mailpoint_id")
    val mailpointId: String,
    @SerializedName("mailpoint_name")
    val mailpointName: String,
    @SerializedName("road_name")
    val roadName: String,
    @SerializedName("roadpart_name")
    val roadpartName: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("client_address_string")
    val clientString: String
)
