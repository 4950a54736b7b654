// Stand-in for the chat SDK's custom field of a client (the driver chat tab sends the plate numbers): the value, its
// label, an optional link and the field's key, as Jivo.setCustomData sends them to the chat server.
package com.jivosite.sdk.model.pojo

data class CustomData(
    val content: String?,
    val title: String,
    val link: String,
    val key: String,
)
