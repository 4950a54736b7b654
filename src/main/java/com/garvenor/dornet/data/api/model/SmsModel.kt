/*
 * Wraps an SmsResponse under the response key, matched by field name.
 */
package com.garvenor.dornet.data.api.model

data class SmsModel(
    val response: SmsResponse
)
