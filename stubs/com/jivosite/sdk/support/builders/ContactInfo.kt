// Stand-in for the chat SDK's contact info of a client, as the chat tabs build it: name, email, phone and a
// description (the driver's or the client's id); Jivo.setContactInfo sends it to the chat server.
package com.jivosite.sdk.support.builders

data class ContactInfo(
    val name: String,
    val email: String,
    val phone: String,
    val description: String?,
)
