/*
 * Lists the callbacks ClientPresenter makes on the main thread with profile, company,
 * unconfirmed-count and invoice-URL results; errors arrive through BaseView.
 */
package com.garvenor.dornet.ui.client

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.Company
import com.garvenor.dornet.data.api.model.UncorfimedResponse
import com.garvenor.dornet.data.api.model.User

interface ClientView : BaseView {
    fun onProfileLoaded(user: User)
    fun onCompanyLoaded(company: Company)
    fun updateUnconfirmedCounts(unconfirmedCount: UncorfimedResponse)
    fun invoiceSended(url: String)
}
