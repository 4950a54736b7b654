package com.garvenor.dornet.data.api.model

/**
 * A notice the server shows on the point lists (the Get*Info calls).
 */
data class Message(
    val message: String?
)
