/*
 * Lets profile screens load the signed-in user's profile, company, vehicle groups and unconfirmed
 * counts, edit the user and post invoices, and clears local session data on sign-out. The network
 * methods forward token and ids to the Api and return its Single through an identity map, while
 * exitProfile alone works on local storage and the push SDK.
 */
package com.garvenor.dornet.data.client

import com.google.gson.JsonObject
import com.onesignal.OneSignal
import com.garvenor.dornet.data.api.Api
import com.garvenor.dornet.data.api.model.Company
import com.garvenor.dornet.data.api.model.InvoiceResponse
import com.garvenor.dornet.data.api.model.UncorfimedResponse
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.data.api.model.VehicleGroupsResponse
import com.garvenor.dornet.data.api.model.ongoing.Customer
import com.garvenor.dornet.data.api.model.ongoing.Invoice
import app.dao.RoadDao as DataDao
import app.mapper.EntityMapper as DataMapper
import io.paperdb.Paper
import io.reactivex.Single
import javax.inject.Inject

class ClientRepository @Inject constructor(
    val apiService: Api,
    val dataMapper: DataMapper,
    val dataDao: DataDao
) {

    fun getClientProfileData(token: String): Single<User> {
        return apiService.getClientProfileData(token).map { it }
    }

    fun getCompanyInfo(token: String, customerId: Int): Single<Company> {
        return apiService.getCompanyInfo(token, customerId).map { it }
    }

    fun exitProfile() {
        // The three clean-up steps run in order on the caller's thread; if one throws, the later
        // ones are skipped, so a failing deleteUsers leaves the OneSignal id and Paper data in
        // place.
        dataDao.deleteUsers()
        OneSignal.removeExternalUserId()
        Paper.book().destroy()
    }

    fun getVehicleGroups(token: String, customerId: Int): Single<VehicleGroupsResponse> = apiService.getVehicleGroups(token, customerId).map {
        it
    }

    fun getUnConfirmedCounts(token: String, customerId: Int): Single<UncorfimedResponse> {
        return apiService.getUnConfirmedCounts(token, customerId).map { it }
    }

    fun editUser(
        token: String,
        customerId: Int,
        userId: Int,
        customer: Customer
    ): Single<JsonObject> = apiService.editProfile(token, customerId, userId,customer).map {
        it
    }

    fun postInvoice(token: String, customerId: Int,invoice:Invoice):Single<InvoiceResponse>{
        return apiService.postInvoice(token,customerId,invoice).map {
            it
        }
    }

}
