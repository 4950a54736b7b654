/*
 * Forwards requests for company info, profile data, vehicle groups, unconfirmed counts, user edits
 * and invoices to the injected ClientRepository. Each Single is returned untouched, so subscribers
 * handle threads and errors, and no state is kept here.
 */
package com.garvenor.dornet.domain.client

import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.Company
import com.garvenor.dornet.data.api.model.InvoiceResponse
import com.garvenor.dornet.data.api.model.UncorfimedResponse
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.data.api.model.VehicleGroupsResponse
import com.garvenor.dornet.data.api.model.ongoing.Customer
import com.garvenor.dornet.data.api.model.ongoing.Invoice
import com.garvenor.dornet.data.client.ClientRepository
import io.reactivex.Single
import javax.inject.Inject

class ClientInteractor @Inject
constructor(val clientRepository: ClientRepository) {
    fun getCompanyInfo(token: String, customerId: Int): Single<Company> {
        return clientRepository.getCompanyInfo(token, customerId)
    }

    // Delegates to getClientProfileData and passes only the token, with no customer id.
    fun getProfileData(token: String): Single<User> {
        return clientRepository.getClientProfileData(token)
    }

    // Unlike the other methods, this returns nothing, so the repository call runs on the calling
    // thread and there is no Single to subscribe to.
    fun exitProfile() {
        clientRepository.exitProfile()
    }

    // Same signature as CarInteractor.getVehicleGroups, but served by ClientRepository.
    fun getVehicleGroups(token: String, customerId: Int): Single<VehicleGroupsResponse> = clientRepository.getVehicleGroups(token, customerId)
    fun getUnConfirmedCounts(token: String, customerId: Int): Single<UncorfimedResponse> = clientRepository.getUnConfirmedCounts(token, customerId)
    fun editUser(token: String, customerId: Int, userId: Int, customer: Customer): Single<JsonObject> = clientRepository.editUser(token, customerId, userId, customer)
    fun postInvoice(token: String, customerId: Int, invoice: Invoice): Single<InvoiceResponse> = clientRepository.postInvoice(token, customerId, invoice)

}
