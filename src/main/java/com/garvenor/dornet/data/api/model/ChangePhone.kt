/*
 * Wraps the phone change reply, whose body sits under a response key.
 */
package com.garvenor.dornet.data.api.model

data class ChangePhone(val response : ChangePhoneResponse)
