/*
 * Wraps a single RegistrationResponse under a response property, giving the registration reply one
 * nesting level.
 */
package com.garvenor.dornet.data.api.model

data class RegistrationModel(
    val response: RegistrationResponse
)
