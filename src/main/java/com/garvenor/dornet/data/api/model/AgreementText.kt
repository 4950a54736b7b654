package com.garvenor.dornet.data.api.model

/**
 * The user agreement the agreement screen shows.
 */
data class AgreementText(
    val text: String
)
