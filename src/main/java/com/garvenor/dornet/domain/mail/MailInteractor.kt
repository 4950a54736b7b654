/*
 * Delegates the mail address and mailbox lookups for a token and customer id to MailRepository. It
 * returns that repository's Singles without transforming or subscribing to them.
 */
package com.garvenor.dornet.domain.mail

import com.garvenor.dornet.data.api.model.MailAddresses
import com.garvenor.dornet.data.api.model.Mailboxe
import com.garvenor.dornet.data.mail.MailRepository
import io.reactivex.Single
import javax.inject.Inject

class MailInteractor @Inject constructor(val mailRepository: MailRepository) {

    fun getMailAddresses(token: String, customerId: Int): Single<List<MailAddresses>> =
            mailRepository.getMailAddresses(token, customerId)

    /**
     * Both lookups take the same token and customer id pair, in the same order.
     */
    fun getMailBoxes(token: String, customerId: Int): Single<List<Mailboxe>> =
            mailRepository.getMailBoxes(token, customerId)
}
