/*
 * Wrapper that holds the activation response under the "response" key.
 */
package com.garvenor.dornet.data.api.model

data class ActivateModel(
    val response: ActivateResponse
)
