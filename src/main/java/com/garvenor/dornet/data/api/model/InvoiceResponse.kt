/*
 * Wraps one Invoice that Gson reads from the JSON key invoice.
 */
package com.garvenor.dornet.data.api.model

data class InvoiceResponse(
    val invoice: Invoice
)
