/*
 * Holds one mailbox address record from the API. @SerializedName binds each of the twelve
 * snake_case JSON keys to a camelCase property, and every property is a non-null String, including
 * the ids, emails and phones.
 */
package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

data class MailAddresses(
    @SerializedName("additional_info") val additionalInfo: String,
    @SerializedName("address_id") val addressId: String,
    @SerializedName("city") val city: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("contact") val contact: String,
    @SerializedName("country") val country: String,
    @SerializedName("district") val district: String,
    @SerializedName("emails") val emails: String,
    @SerializedName("phones") val phones: String,
    @SerializedName("postcode") val postcode: String,
    @SerializedName("region") val region: String,
    @SerializedName("street") val street: String
)
