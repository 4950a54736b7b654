package com.garvenor.dornet.data.api.model

// Datový model pro položku invoice
data class Invoice(
    val id: String,
    val url: String
)
