/*
 * Contract MailPresenter drives, showing fetched address and mailbox lists, plus an addAddress
 * callback.
 */
package com.garvenor.dornet.ui.client.orders.mail

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.MailAddresses
import com.garvenor.dornet.data.api.model.Mailboxe

interface MailView : BaseView {

    fun addAddress()

    fun showAddresses(list: List<MailAddresses>)

    fun showMailBoxes(list: List<Mailboxe>)

}
