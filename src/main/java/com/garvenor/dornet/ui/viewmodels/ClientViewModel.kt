/*
 * Loads the client's profile, company, unconfirmed orders, vehicle groups and app config through
 * the repository facade, and creates invoices and adds users. Each public request reads the token
 * and customerId from the Paper store, runs on the io scheduler and delivers on the main thread.
 * Results go to a matching handle method and failures to a handle…Error method. Success handlers
 * write some results back to Paper (identity token, client, contracts, veh_groups) and post a
 * UiState to the LiveData for that feature. Failures go to the shared onError, and the company,
 * user, unconfirmed and vehicle-group paths ignore EmptyResultSetException.
 */
package com.garvenor.dornet.ui.viewmodels

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlin.random.Random
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import app.remote2.ClientRepositoryFacade
import app.resources.ResourceIdsFifth
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.AppConfigResponse
import com.garvenor.dornet.data.api.model.Company
import com.garvenor.dornet.data.api.model.InvoiceResponse
import com.garvenor.dornet.data.api.model.MenuItem
import com.garvenor.dornet.data.api.model.UncorfimedResponse
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.data.api.model.VehicleGroupsResponse
import com.garvenor.dornet.data.api.model.ongoing.Customer
import com.garvenor.dornet.data.api.model.ongoing.Invoice
import com.garvenor.dornet.notification.push.PushRegistrar
import io.paperdb.Paper
import org.json.JSONObject
import retrofit2.adapter.rxjava2.HttpException

class ClientViewModel(
    private val clientInteractor: ClientRepositoryFacade,
    private val pushRegistrar: PushRegistrar
) : ViewModel(
) {


    companion object {
        private val TAG = ClientViewModel::class.java.simpleName

        class InvoiceCreated(val url: String) : UiState()

        class ProfileLoaded(val user: User) : UiState()

        /**
         * handleUserAdded fills color with Random.nextInt(), so each post carries an arbitrary
         * int, negative values included.
         */
        class UserAdded(val message: Int, val color: Int) : UiState()

        class CompanyLoaded(val company: Company) : UiState()

        class ErrorMessage(val message: String?) : UiState()

        class UnconfirmedLoaded(val unconfirmedResponse: UncorfimedResponse) :
            UiState()

        class LanguageConfigLoaded(
            val languageCode: String,
            val menuItems: List<MenuItem>
        ) : UiState()
    }

    /**
     * Collects every subscription started here so onCleared can dispose them together; anything
     * added after that is disposed at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Replaced wholesale by handleCompany on each non-null company, even when the new list is
     * empty.
     */
    val contracts = ArrayList<Any>()
    /**
     * Only updateUrl changes this, and isUrlChanged compares against it.
     */
    private var url = ""
    /**
     * Nothing in this class assigns it, so it changes only when a caller sets it directly.
     */
    var contractId: Int = 0
    /**
     * Written only by handleUser, from the loaded user's phone.
     */
    var phone: String = ""
        private set

    /**
     * Shared error channel for every request in this class.
     */
    val onError by lazy { MutableLiveData<UiState>() }

    // ---  App config ---
    val languageConfig by lazy { newLanguageConfigEvent() }
    /**
     * Each event LiveData is built lazily on first access, which may be the first postValue from a
     * handler.
     */
    private fun newLanguageConfigEvent(): MutableLiveData<UiState> =
        MutableLiveData()


    // --- Invoice ---
    val invoiceUrl by lazy { newInvoiceUrlEvent() }
    private fun newInvoiceUrlEvent(): MutableLiveData<UiState> =
        MutableLiveData()

    // --- Company ---
    val company by lazy { newCompanyEvent() }
    private fun newCompanyEvent(): MutableLiveData<UiState> =
        MutableLiveData()

    // --- Profile ---
    val profile by lazy { newProfileEvent() }
    private fun newProfileEvent(): MutableLiveData<UiState> =
        MutableLiveData()

    // --- Unconfirmed orders ---
    val unconfirmed by lazy { newUnconfirmedEvent() }
    private fun newUnconfirmedEvent(): MutableLiveData<UiState> =
        MutableLiveData()

    // --- User added ---
    val userAdded by lazy { newUserAddedEvent() }
    private fun newUserAddedEvent(): MutableLiveData<UiState> =
        MutableLiveData()


    // Registers the stored user for push notifications, falling back to the saved identity token
    fun saveClient(identityToken: String? = null) {
        // A missing key yields "0" and a non-numeric value yields null and returns; for example,
        // "42" binds user 42, while "0" is skipped by the check below.
        val userId =
            Paper.book().read<String>("userId", "0")?.toLongOrNull() ?: return
        if (userId > 0L) {
            // The token can still be null here and is passed on unchanged.
            val token = identityToken ?: Paper.book().read<String?>("identity_token", null)
            pushRegistrar.bindUser("client", userId, token)
        }
    }

    /**
     * Posts the config's default language and its menu list together as one state.
     */
    private fun handleAppConfig(response: AppConfigResponse) {
        val languageCode = response.language.defaultLanguage
        val menuItems = response.menu.list
        languageConfig.postValue(LanguageConfigLoaded(languageCode, menuItems))
    }

    private fun handleAppConfigError(e: Throwable) {
        onError.postValue(ErrorMessage(e.message))
    }

    /**
     * A null company is ignored and posts nothing.
     */
    private fun handleCompany(company: Company?) {
        if (company != null) {
            Log.i("response: ", company.toString())
            if (company.contracts.isNotEmpty()) {
                // Writing only a non-empty list leaves any previously stored contracts in Paper
                // when the server returns none, while the in-memory list below is still emptied.
                Paper.book().write("contracts", company.contracts)
            }
            // postValue queues the update for the main thread, so observers run after this method
            // returns, when contracts has already been refilled.
            this.company.postValue(CompanyLoaded(company))
            contracts.clear()
            contracts.addAll(company.contracts)
        }
    }

    private fun handleCompanyError(e: Throwable) {
        // EmptyResultSetException is Room's signal for a query that found no row, and it is
        // treated as "no data" rather than as an error.
        if (e !is EmptyResultSetException) {
            onError.postValue(ErrorMessage(e.message))
        }
    }

    private fun handleUser(user: User?) {
        if (user != null) {
            val identityToken = user.identityToken
            // Stores the identity token only when one is present, so a null keeps the previously
            // saved token, which saveClient then falls back to.
            if (identityToken != null) {
                Paper.book().write("identity_token", identityToken)
            }
            saveClient(user.identityToken)
            Log.i("profileResponse: ", user.toString())
            Paper.book().write("client", user)
            phone = user.phone
            profile.postValue(ProfileLoaded(user))
        }
    }

    private fun handleUserError(e: Throwable) {
        if (e !is EmptyResultSetException) {
            onError.postValue(ErrorMessage(e.message))
        }
    }

    private fun handleUnconfirmed(response: UncorfimedResponse?) {
        if (response != null) {
            Log.i("countResponse: ", response.toString())
            unconfirmed.postValue(UnconfirmedLoaded(response))
        }
    }

    private fun handleUnconfirmedError(e: Throwable) {
        if (e !is EmptyResultSetException) {
            onError.postValue(
                ErrorMessage(
                    e.message
                )
            )
        }
    }

    /**
     * Stores the groups only and posts no state, so callers read the result from Paper under
     * "veh_groups".
     */
    private fun handleVehicleGroups(user: User, response: VehicleGroupsResponse?) {
        if (response != null) {
            Log.i("docsResponse: ", response.toString())

            // With full access, every group from the response is stored unfiltered.
            if (user.fullAccess == 1) {
                Paper.book().write("veh_groups", response.vehGroups)
            } else {
                // Users without full access only keep the groups assigned to them
                if (!user.vehGroups.isNullOrEmpty()) {
                    // Group ids are compared as strings. For example, user groups ["3","7"] with
                    // response ids 3, 5 and 7 store 3 and 7. If the user has no groups, nothing is
                    // written and any earlier value stays.
                    Paper.book().write("veh_groups", response.vehGroups.filter {
                        user.vehGroups.contains(it.groupId.toString())
                    })
                }
            }
        }
    }

    private fun handleVehicleGroupsError(e: Throwable) {
        if (e !is EmptyResultSetException) {
            onError.postValue(
                ErrorMessage(
                    e.message
                )
            )
        }
    }

    private fun handleInvoiceResponse(response: InvoiceResponse?) {
        if (response != null) {
            Log.i("invoicePost: ", response.toString())
            invoiceUrl.postValue(InvoiceCreated(response.invoice.url))
        }
    }

    private fun handleInvoiceError(e: Throwable) {
        println("TTT $e ${e.message}")
        if (e is HttpException) {
            // Only HTTP failures carry a body worth reading, and other exceptions fall through to
            // their own message.
            val body = e.response()
            // Shows the error body's "message" field when the body is a JSON object that has one,
            // otherwise the exception text.
            val jObjError = runCatching { JSONObject(body?.errorBody()?.string() ?: "") }.getOrNull()
            val s = jObjError?.optString("message", e.message) ?: e.message
            onError.postValue(
                ErrorMessage(
                    s
                )
            )
        } else {
            onError.postValue(
                ErrorMessage(
                    e.message
                )
            )
        }
    }

    private fun handleUserAdded(response: JsonObject?) {
        if (response != null) {
            Log.i("userAddResponse: ", response.toString())
            userAdded.postValue(
                UserAdded(
                    ResourceIdsFifth.success,
                    Random.nextInt()
                )
            )
        }
    }

    /**
     * Unlike invoice errors, the raw error body text is posted unparsed, and it is null when the
     * response has no body.
     */
    private fun handleUserAddError(e: Throwable) {
        if (e is HttpException) {
            val body = e.response()
            val msg = body?.errorBody()?.string()
            onError.postValue(
                ErrorMessage(
                    msg
                )
            )
        } else {
            onError.postValue(
                ErrorMessage(
                    e.message
                )
            )
        }
    }

    /**
     * A missing token becomes an empty string and is still sent, which is the same for every
     * request below.
     */
    fun fetchProfile() {
        val token = Paper.book().read("token", "") ?: ""
        val disposable = clientInteractor.fetchSettings(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleUser(it) },
                { handleUserError(it) }
            )
        disposables.add(disposable)
    }

    /**
     * Needs the user up front, because handleVehicleGroups decides from its access level which
     * groups to keep.
     */
    fun fetchVehicleGroups(user: User) {
        val customerId = Paper.book().read("customerId", 0) ?: 0
        val token = Paper.book().read("token", "") ?: ""
        val disposable = clientInteractor.fetchReviews(token, customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleVehicleGroups(user, it) },
                { handleVehicleGroupsError(it) }
            )
        disposables.add(disposable)
    }

    fun fetchCompany() {
        val token = Paper.book().read("token", "") ?: ""
        val customerId = Paper.book().read("customerId", 0) ?: 0
        val disposable = clientInteractor.fetchCustomerInvoices(token, customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleCompany(it) },
                { handleCompanyError(it) }
            )
        disposables.add(disposable)
    }

    fun fetchUnconfirmed() {
        val customerId = Paper.book().read("customerId", 0) ?: 0
        val token = Paper.book().read("token", "") ?: ""
        val disposable = clientInteractor.fetchOrders(token, customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleUnconfirmed(it) },
                { handleUnconfirmedError(it) }
            )
        disposables.add(disposable)
    }

    /**
     * Wraps type and amount in an Invoice, and on success posts the created invoice's url to
     * invoiceUrl.
     */
    fun createInvoice(type: Int, amount: String) {
        val token = Paper.book().read("token", "") ?: ""
        val customerId = Paper.book().read("customerId", 0) ?: 0
        val disposable = clientInteractor.updateInvoice(token, customerId, Invoice(type, amount))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleInvoiceResponse(it) },
                { handleInvoiceError(it) }
            )
        disposables.add(disposable)
    }

    /**
     * Pairs with updateUrl, and callers check this first to avoid reloading the same url.
     */
    fun isUrlChanged(url: String): Boolean {
        return this.url != url
    }

    fun updateUrl(url: String) {
        this.url = url
    }

    fun isContractChanged(id: Int): Boolean {
        return contractId != id
    }

    /**
     * Sends the new customer with the chosen groupId, and only a non-null JSON reply posts a
     * UserAdded state.
     */
    fun addUser(customer: Customer, groupId: Int) {
        val token = Paper.book().read("token", "") ?: ""
        val customerId = Paper.book().read("customerId", 0) ?: 0
        val disposable = clientInteractor.findCustomers(token, customerId, groupId, customer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleUserAdded(it) },
                { handleUserAddError(it) }
            )
        disposables.add(disposable)
    }

    /**
     * Only delegates to the facade, and nothing in this class clears its Paper keys or in-memory
     * state.
     */
    fun clearSession() {
        clientInteractor.logout()
    }

    /**
     * Unlike the other requests, no token or customerId is read here.
     */
    fun fetchAppConfig() {
        Log.d(TAG, "fetchClientAppConfig()")
        val disposable = clientInteractor.fetchProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleAppConfig(it) },
                { handleAppConfigError(it) }
            )
        disposables.add(disposable)
    }

    /**
     * dispose() cancels every pending request so no handler posts to LiveData after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
