/*
 * Loads and updates client-account data for a ClientView, reading the session token and customer
 * id from the Paper key-value store before each ClientInteractor call. Each request runs on the
 * RxJava IO scheduler and delivers its result on the Android main thread, so view callbacks touch
 * the UI directly. Several results are cached back into Paper under fixed keys: the profile,
 * contracts and vehicle groups. Other screens can read them there later. Load methods ignore
 * EmptyResultSetException, while editUser and postInvoice turn HTTP error bodies into text for the
 * view.
 */
package com.garvenor.dornet.ui.client

import android.util.Log
import androidx.room.EmptyResultSetException
import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.onesignal.OneSignal
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.ongoing.Customer
import com.garvenor.dornet.data.api.model.ongoing.Invoice
import com.garvenor.dornet.domain.client.ClientInteractor
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.adapter.rxjava2.HttpException

@ActivityScope
class ClientPresenter @Inject constructor(val clientInteractor: ClientInteractor) : AbstractBasePresenter<ClientView>() {

    /**
     * Links this device's OneSignal subscription to the stored "userId", falling back to "0" when
     * none is saved.
     */
    fun registerOnSignal() {
        OneSignal.setExternalUserId(Paper.book().read("userId", "0").toString())
    }


    fun getProfileInfo() {
        // The elvis fallback gives a non-null String even if Paper returns null for a missing key.
        val token = Paper.book().read("token", "") ?: ""
        clientInteractor.getProfileData(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Log.i("profileResponse: ", response.toString())
                // The profile is cached under "client" before the view is told, so the cached copy
                // is already there when onProfileLoaded runs.
                Paper.book().write("client", response)
                view?.onProfileLoaded(response)

            }, { t ->
                if (t !is EmptyResultSetException) {
                    view?.onError(t)
                }
            })


    }

    fun getCompanyInfo() {
        val token = Paper.book().read("token", "") ?: ""
        val customerId = Paper.book().read("customerId", 0) ?: 0
        clientInteractor.getCompanyInfo(token, customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Log.i("response: ", response.toString())
                val contracts = response.contracts
                // Only a non-empty list is stored, so an empty response keeps whatever contracts
                // were cached earlier.
                if (contracts.isNotEmpty()) {
                    Paper.book().write("contracts", contracts)
                }
                view?.onCompanyLoaded(response)
            }, { t ->
                if (t !is EmptyResultSetException) {
                    view?.onError(t)
                }
            })


    }

    fun exitProfile() {
        // Delegated straight to the interactor on the calling thread, with no scheduler or result
        // handling.
        clientInteractor.exitProfile()
    }

    fun getVehicleGroups() {
        val token = Paper.book().read("token", "") ?: ""
        val customerId = Paper.book().read("customerId", 0) ?: 0
        clientInteractor.getVehicleGroups(token, customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Log.i("docsResponse: ", response.toString())
                // The vehicle groups are only cached here, and the view gets no success callback.
                Paper.book().write("veh_groups", response.vehGroups)

            }, { t ->
                if (t !is EmptyResultSetException) {
                    view?.onError(t)
                }
            })
    }

    fun getUnConfirmedCounts() {
        val token = Paper.book().read("token", "") ?: ""
        val customerId = Paper.book().read("customerId", 0) ?: 0
        clientInteractor.getUnConfirmedCounts(token, customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Log.i("countResponse: ", response.toString())
                // The counts go straight to the view without being cached.
                view!!.updateUnconfirmedCounts(response)

            }, { t ->
                if (t !is EmptyResultSetException) {
                    view?.onError(t)
                }
            })
    }

    fun editUser(customer: Customer, userId: Int) {
        val token = Paper.book().read("token", "") ?: ""
        val customerId = Paper.book().read("customerId", 0) ?: 0
        clientInteractor.editUser(token, customerId, userId, customer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Log.i("userAddResponse: ", response.toString())
                // Success is reported as fixed text through the same onError channel the view uses
                // for failures.
                view!!.onError("Данные профиля\n" +
                        "успешно обновлены")
            }, { t ->
                if (t is HttpException) {
                    // The raw error body is passed as text, or null when the response has no body.
                    view?.onError(t.response()?.errorBody()?.string())
                } else {
                    view?.onError(t)
                }
            })
    }

    fun postInvoice(contractId: Int, amount: String) {
        val token = Paper.book().read("token", "") ?: ""
        val customerId = Paper.book().read("customerId", 0) ?: 0
        // The amount is passed on as the caller's string, with no parsing or validation.
        val invoice = Invoice(contractId, amount)
        clientInteractor.postInvoice(token, customerId, invoice)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Log.i("invoicePost: ", response.toString())
                // The view receives only the URL of the created invoice.
                view!!.invoiceSended(response.invoice.url)
            }, { t ->
                if (t is HttpException) {
                    // The error body is expected to be JSON with a "message" string field, and
                    // only that field reaches the view; otherwise the throwable itself is passed.
                    val response = runCatching {
                        // For example, a body of {"message":"Limit exceeded"} yields "Limit
                        // exceeded". A non-JSON or missing body throws, runCatching turns that
                        // into null, and the HttpException itself goes to the view.
                        JSONObject(t.response()?.errorBody()!!.string()).getString("message")
                    }.getOrNull()
                    if (response != null) view?.onError(response) else view?.onError(t)
                } else {
                    view?.onError(t)
                }
            })
    }




}
