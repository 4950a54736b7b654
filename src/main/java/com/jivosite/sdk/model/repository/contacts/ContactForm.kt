/*
 * Holds name, phone and email, each empty by default, and a timestamp defaulting to current epoch
 * seconds.
 */
package com.jivosite.sdk.model.repository.contacts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactForm(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val timestamp: Long = System.currentTimeMillis() / 1000,
)
