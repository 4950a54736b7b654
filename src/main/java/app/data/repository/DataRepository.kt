/*
 * Wraps ApiClient suspend calls as RxJava Singles for company, user, app config, invoice, vehicle
 * groups, unconfirmed orders and customer updates. For the company and the user, a successful
 * response is serialized with Gson into a DAO cache row and returned. Any error, or no network,
 * reads the last cached JSON back instead. The other calls only unwrap the response with
 * getOrThrow, so a failure becomes an error in the Single. clearSession deletes the stored users,
 * unbinds push and wipes the default Paper book.
 */
package app.data.repository

import android.content.Context
import app.api.ApiClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.AppConfigResponse
import com.garvenor.dornet.data.api.model.Company
import com.garvenor.dornet.data.api.model.InvoiceResponse
import com.garvenor.dornet.data.api.model.UncorfimedResponse
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.data.api.model.VehicleGroupsResponse
import com.garvenor.dornet.data.api.model.ongoing.Customer
import com.garvenor.dornet.data.api.model.ongoing.Invoice
import com.garvenor.dornet.notification.push.PushRegistrar
import app.dao.RoadDao as DataDao
import app.model.CompanyCacheEntity
import app.model.UserCacheEntity
import io.paperdb.Paper
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import app.mapper.EntityMapper as DataMapper
import app.util.AppUtils

class DataRepository(
    private val dataMapper: DataMapper,
    private val dataDao: DataDao,
    val ktorApi: ApiClient,
    private val gson: Gson,
    private val context: Context,
    private val pushRegistrar: PushRegistrar

) {


    /**
     * The network check runs once, when this method is called, not when the Single is subscribed,
     * so a later subscription keeps whichever branch was picked.
     */
    fun getCompany(token: String, id: Int): Single<Company> {

        return if (AppUtils.isNetworkAvailable(context)) {
            val single = rxSingle { ktorApi.getCompany(token, id) }
            single.map { it.getOrThrow() }.map {
                // caching response for sometimes later
                val toJson = gson.toJson(it)
                // This cache write runs inside map, so if it throws, the error also reaches
                // onErrorResumeNext and the old cached company is returned instead of the fresh
                // one.
                dataDao.insertCompanyCache(CompanyCacheEntity(cacheCompany = toJson))
                it
            }.onErrorResumeNext { error: Throwable ->
                error.printStackTrace()
                // falling back to the cached company
                dataDao.getCompanyCache().map {
                    gson.fromJson(
                        it.cacheCompany,
                        Company::class.java
                    )
                }
            }

        } else {
            // Offline, no request is made and the cached JSON is parsed into a Company directly.
            dataDao.getCompanyCache().map {
                gson.fromJson(
                    it.cacheCompany,
                    Company::class.java
                )
            }

        }
    }

    /**
     * Follows the same fetch, cache and fall back path as getCompany, but uses the user cache
     * entity and the client cache DAO methods.
     */
    fun getUser(token: String): Single<User> {

        return if (AppUtils.isNetworkAvailable(context)) {
            val single = rxSingle { ktorApi.getCurrentUser(token) }
            single.map { it.getOrThrow() }.map {
                // caching response for sometimes later
                val toJson = gson.toJson(it)
                dataDao.insertClientCache(UserCacheEntity(cacheUser = toJson))
                it
            }.onErrorResumeNext { error: Throwable ->
                error.printStackTrace()

                // falling back to the cached user
                dataDao.getClientCache().map {
                    gson.fromJson(
                        it.cacheUser,
                        User::class.java
                    )
                }
            }

        } else {
            dataDao.getClientCache().map {
                gson.fromJson(
                    it.cacheUser,
                    User::class.java
                )
            }
        }
    }

    fun fetchAppConfig(): Single<AppConfigResponse>{
      // Has no cache fallback, so a failed request or getOrThrow surfaces directly as an error to
      // the subscriber.
      return rxSingle { ktorApi.getAppConfig() }.map { it.getOrThrow() }
    }


    /**
     * Runs three steps in sequence: local users are removed, the push binding is dropped, then all
     * data in the default Paper book is destroyed.
     */
    fun clearSession() {
        dataDao.deleteUsers()
        pushRegistrar.unbindUser()


        Paper.book().destroy()
    }

    fun submitInvoice(token: String, orderId: Int, invoice: Invoice): Single<InvoiceResponse> {
        // The trailing map returns its input unchanged, so the Single emits exactly what
        // getOrThrow produced.
        return rxSingle { ktorApi.createInvoice(token, orderId, invoice) }.map { it.getOrThrow() }.map { it }
    }

    fun getVehicleGroups(token: String, companyId: Int): Single<VehicleGroupsResponse> {
        return rxSingle { ktorApi.getVehicleGroups(token, companyId) }.map { it.getOrThrow() }.map { it }
    }

    fun getUnconfirmed(token: String, customerId: Int): Single<UncorfimedResponse> {
        return rxSingle { ktorApi.fetchUnconfirmedOrderCount(token, customerId) }.map { it.getOrThrow() }.map { it }
    }

    fun sendCustomer(token: String, customerId: Int, userId: Int, customer: Customer): Single<JsonObject> {
        return rxSingle { ktorApi.updateCustomerUser(token, customerId, userId, customer) }.map { it.getOrThrow() }.map { it }
    }
}
