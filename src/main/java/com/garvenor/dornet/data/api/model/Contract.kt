package com.garvenor.dornet.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected is the only var, so code can change the selection after parsing; a contract built
 * directly in Kotlin starts with it false.
 */
data class Contract(
    @SerializedName("contract_id")
    val contractId: Int,
    @SerializedName("contract_longname")
    val contractLongname: String,
    @SerializedName("org_name")
    val orgName: String,
    @SerializedName("with_vat")
    val withVat: Int,
    @SerializedName("is_selected")
    var isSelected: Boolean = false
)
