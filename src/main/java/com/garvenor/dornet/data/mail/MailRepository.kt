/*
 * Wraps the Api's mail endpoints. Each method passes token and customerId to the matching call and
 * maps the response Single to the list it carries, so subscribers receive that list directly.
 */
package com.garvenor.dornet.data.mail

import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.MailAddresses
import com.garvenor.dornet.data.api.model.Mailboxe
import app.dao.RoadDao as DataDao
import app.mapper.EntityMapper as DataMapper

import io.reactivex.Single

import javax.inject.Inject

class MailRepository @Inject constructor(val apiService : Api,
                                         val dataMapper: DataMapper,
                                         val dataDao: DataDao){

    /**
     * An error from the Api call skips map and reaches the subscriber unchanged.
     */
    fun getMailAddresses(token : String, customerId : Int): Single<List<MailAddresses>> {
        return apiService.getMailAddress(token, customerId)
                .map {
                    it.mailAddresses
                }
    }

    fun getMailBoxes(token : String, customerId : Int): Single<List<Mailboxe>> {
        return apiService.getMailBoxes(token, customerId)
                .map {
                    it.mailboxes
                }
    }

}
