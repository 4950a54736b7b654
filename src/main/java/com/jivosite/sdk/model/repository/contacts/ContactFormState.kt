/*
 * Pairs an optional contact form with a sent flag; size counts one only while unsent.
 */
package com.jivosite.sdk.model.repository.contacts

data class ContactFormState(
  val hasSentContactInfo: Boolean = false,
  val contactForm: ContactForm? = null,
) {
  val size: Int
    get() = if (contactForm != null && !hasSentContactInfo) 1 else 0
}
